/*
 * Stores a b.a and an o from package m, and on invoke relays both with the object, cast to b, to a
 * static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o;

public final class ALambda28 implements p.a {
    public final b.a info;
    public final o value;

    public ALambda28(b.a info, o value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$G_tqYUDjat_UmVQ6cxMRi68_8_A(this.info, this.value, (b) listener);
    }
}
