/*
 * Captures a b.a, a String and two longs; invoke forwards them unchanged and in field order, with
 * the listener cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda47 implements p.a {

    public final b.a info;
    public final String name;
    public final long first;
    public final long second;

    public ALambda47(b.a info, String name, long first, long second) {
        this.info = info;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        // A listener that is not a b makes this cast throw ClassCastException.
        a.$r8$lambda$EV16J3T_thJQd_E_yFydZrenRzU(this.info, this.name, this.first, this.second, (b) listener);
    }
}
