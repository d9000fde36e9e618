/*
 * Keeps a b.a and an ak from construction, and on invoke relays them with the object, cast to b,
 * to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p;

public final class ALambda11 implements p.a {
    public final b.a info;
    public final ak value;

    public ALambda11(b.a info, ak value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$wlcoD2bCu5hgIu6Syl2tBseAOrw(this.info, this.value, (b) listener);
    }
}
