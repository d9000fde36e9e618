/*
 * Captures a b.a, an Object and a long; each invoke forwards them, with the listener cast to b, to
 * a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda6 implements p.a {

    public final b.a info;
    public final Object item;
    public final long value;

    public ALambda6(b.a info, Object item, long value) {
        this.info = info;
        this.item = item;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        // The Object is passed on uncast; only the listener is cast, to b.
        a.$r8$lambda$Kl941Vm5iqOVj49GsWBfNQbwEVI(this.info, this.item, this.value, (b) listener);
    }
}
