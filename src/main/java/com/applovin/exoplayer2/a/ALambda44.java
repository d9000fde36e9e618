/*
 * Captures a b.a and an int; each invoke hands both, with the listener cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda44 implements p.a {

    public final b.a info;
    public final int value;

    public ALambda44(b.a info, int value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$kDRFPIX_FDEIPmsIHfcFk2xqXik(this.info, this.value, (b) listener);
    }
}
