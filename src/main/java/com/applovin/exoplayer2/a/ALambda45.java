/*
 * Captures a b.a, an int and two longs; each invoke forwards them in that order, with the listener
 * cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda45 implements p.a {

    public final b.a info;
    public final int value;
    public final long first;
    public final long second;

    public ALambda45(b.a info, int value, long first, long second) {
        this.info = info;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$qyrOo0A51crlEOC8rw0DdNGC4Mc(this.info, this.value, this.first, this.second, (b) listener);
    }
}
