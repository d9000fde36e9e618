/*
 * Carries just a b.a, and on invoke forwards it with the object cast to b to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda40 implements p.a {
    public final b.a info;

    public ALambda40(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$CBJMvl1uaywRm0ckoCt6HfvNZCM(this.info, (b) listener);
    }
}
