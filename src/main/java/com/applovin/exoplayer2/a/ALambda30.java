/*
 * Captures a b.a, a boolean and an int, and when invoked forwards them with the object cast to b
 * to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda30 implements p.a {
    public final b.a info;
    public final boolean flag;
    public final int intValue;

    public ALambda30(b.a info, boolean flag, int intValue) {
        this.info = info;
        this.flag = flag;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$gxCC0Gd8HP52PXwFp_xkfwJWO64(this.info, this.flag, this.intValue, (b) listener);
    }
}
