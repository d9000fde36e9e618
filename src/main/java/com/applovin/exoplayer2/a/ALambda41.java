/*
 * Captures a b.a, a j and an m when built; each invoke passes all three, with the listener cast to
 * b, to one static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

public final class ALambda41 implements p.a {

    public final b.a info;
    public final j loadData;
    public final m mediaData;

    public ALambda41(b.a info, j loadData, m mediaData) {
        this.info = info;
        this.loadData = loadData;
        this.mediaData = mediaData;
    }

    @Override
    public final void invoke(Object listener) {
        // A listener that is not a b makes this cast throw ClassCastException.
        a.$r8$lambda$Qos4Zqh5hVx7aWBrnUtevjMjPEA(this.info, this.loadData, this.mediaData, (b) listener);
    }
}
