/*
 * Captures a b.a and a boolean once, then on each invoke passes both, plus the object cast to b,
 * to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda10 implements p.a {
    public final b.a info;
    public final boolean flag;

    public ALambda10(b.a info, boolean flag) {
        this.info = info;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$KpE4HX7dzMBs_IoPQH_jCWa_vuQ(this.info, this.flag, (b) listener);
    }
}
