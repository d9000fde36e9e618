/*
 * Holds a b.a and a long, and when invoked passes both, plus the object cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda25 implements p.a {
    public final b.a info;
    public final long longValue;

    public ALambda25(b.a info, long longValue) {
        this.info = info;
        this.longValue = longValue;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$6lPc_uxMF9qMSokzlfA1slajb8E(this.info, this.longValue, (b) listener);
    }
}
