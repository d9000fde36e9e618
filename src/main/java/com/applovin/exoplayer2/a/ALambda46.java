/*
 * Captures a b.a and an e from the c package; each invoke forwards both, plus the listener cast to
 * b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p;

public final class ALambda46 implements p.a {

    public final b.a info;
    public final e data;

    public ALambda46(b.a info, e data) {
        this.info = info;
        this.data = data;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$E3odAXTXsFPvYAM2g9dgLo4Wr0E(this.info, this.data, (b) listener);
    }
}
