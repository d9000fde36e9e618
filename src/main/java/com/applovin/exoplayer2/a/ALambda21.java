/*
 * Captures a b.a and an Exception like ALambda0 and ALambda1, and differs from them only in the
 * static method of a it calls.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda21 implements p.a {
    public final b.a info;
    public final Exception error;

    public ALambda21(b.a info, Exception error) {
        this.info = info;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$HuiGXFX69bRfJui_dODzUtREIeY(this.info, this.error, (b) listener);
    }
}
