/*
 * Captures a b.a, a long and an int, then on invoke forwards them in that order, with the object
 * cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda2 implements p.a {
    public final b.a info;
    public final long longValue;
    public final int intValue;

    public ALambda2(b.a info, long longValue, int intValue) {
        this.info = info;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object listener) {
        // The long comes before the int here, unlike ALambda26, which captures and passes the int
        // first.
        a.$r8$lambda$Mee6eQPMz8m7Qtt0gw_OFPY2Zjo(this.info, this.longValue, this.intValue, (b) listener);
    }
}
