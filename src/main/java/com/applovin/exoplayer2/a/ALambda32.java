/*
 * Carries only a b.a, like ALambda16 and ALambda40, and forwards it with the object cast to b to
 * its own static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda32 implements p.a {
    public final b.a info;

    public ALambda32(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$usqfZ_H0cB9mDleoop75CH_aY1w(this.info, (b) listener);
    }
}
