package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda49 implements p.a {

    public final b.a subscription;
    public final int value;

    public ALambda49(b.a subscription, int value) {
        this.subscription = subscription;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$mWRxNpFFYCUOfpTI0c8RYpgHF1U(this.subscription, this.value, (b) listener);
    }
}
