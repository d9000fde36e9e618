/*
 * Captures a b.a, an int and a long, then forwards them with the object cast to b to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda26 implements p.a {
    public final b.a info;
    public final int intValue;
    public final long longValue;

    public ALambda26(b.a info, int intValue, long longValue) {
        this.info = info;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    @Override
    public final void invoke(Object listener) {
        // The int goes before the long, the reverse of ALambda2's argument order.
        a.$r8$lambda$emtjcy5IYqzRGd_MIUFFMpm_vuo(this.info, this.intValue, this.longValue, (b) listener);
    }
}
