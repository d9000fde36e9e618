/*
 * Captures a b.a and an int, as ALambda44 does, but invoke forwards them and the listener cast to
 * b to another method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda49 implements p.a {

    public final b.a info;
    public final int value;

    public ALambda49(b.a info, int value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$mWRxNpFFYCUOfpTI0c8RYpgHF1U(this.info, this.value, (b) listener);
    }
}
