package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda48 implements p.a {

    public final b.a subscription;
    public final boolean flag;

    public ALambda48(b.a subscription, boolean flag) {
        this.subscription = subscription;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$2cbv3XWCiPRLAvwzwClzu7HaNzE(this.subscription, this.flag, (b) listener);
    }
}
