/*
 * Captures a b.a and a float; each invoke passes both and the listener, cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda9 implements p.a {

    public final b.a info;
    public final float value;

    public ALambda9(b.a info, float value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$XbABpBJvc4sThuNlMo7Y_WI2BGM(this.info, this.value, (b) listener);
    }
}
