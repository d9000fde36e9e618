/*
 * Captures a b.a with a j and an m from package h, and on invoke forwards all three plus the
 * object cast to b to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

public final class ALambda18 implements p.a {
    public final b.a info;
    public final j firstValue;
    public final m secondValue;

    public ALambda18(b.a info, j firstValue, m secondValue) {
        this.info = info;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        // This m is com.applovin.exoplayer2.h.m, not the l.m that p.b implementations such as
        // ALambda17 receive.
        a.$r8$lambda$CMkCoX0PrLGjgHk2g7ipR7pU988(this.info, this.firstValue, this.secondValue, (b) listener);
    }
}
