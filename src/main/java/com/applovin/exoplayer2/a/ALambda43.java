/*
 * Keeps a single b.a; invoke forwards it with the listener, cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda43 implements p.a {

    public final b.a info;

    public ALambda43(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$9G3LHq0uif9mXM1I8O1P8uj8dkw(this.info, (b) listener);
    }
}
