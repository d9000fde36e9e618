package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p;

public final class ALambda50 implements p.a {

    public final b.a subscription;
    public final e data;

    public ALambda50(b.a subscription, e data) {
        this.subscription = subscription;
        this.data = data;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$zeNs1pa9CCAFp2pgbDaQgsPwNsM(this.subscription, this.data, (b) listener);
    }
}
