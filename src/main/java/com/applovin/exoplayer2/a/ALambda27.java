/*
 * Captures a b.a, an ab and an int, and on invoke passes them in that order, with the object cast
 * to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.l.p;

public final class ALambda27 implements p.a {
    public final b.a info;
    public final ab value;
    public final int intValue;

    public ALambda27(b.a info, ab value, int intValue) {
        this.info = info;
        this.value = value;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$vxRRUuhCrh6lqIgxJrsKoyrF_XI(this.info, this.value, this.intValue, (b) listener);
    }
}
