package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda47 implements p.a {

    public final b.a subscription;
    public final String name;
    public final long first;
    public final long second;

    public ALambda47(b.a subscription, String name, long first, long second) {
        this.subscription = subscription;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$EV16J3T_thJQd_E_yFydZrenRzU(this.subscription, this.name, this.first, this.second, (b) listener);
    }
}
