package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.l.p;

public final class ALambda5 implements p.a {

    public final b.a subscription;
    public final ac params;

    public ALambda5(b.a subscription, ac params) {
        this.subscription = subscription;
        this.params = params;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$fIYk8JMpgT0l6KIRw4qzjd7C9wU(this.subscription, this.params, (b) listener);
    }
}
