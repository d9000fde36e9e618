package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda6 implements p.a {

    public final b.a subscription;
    public final Object item;
    public final long value;

    public ALambda6(b.a subscription, Object item, long value) {
        this.subscription = subscription;
        this.item = item;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$Kl941Vm5iqOVj49GsWBfNQbwEVI(this.subscription, this.item, this.value, (b) listener);
    }
}
