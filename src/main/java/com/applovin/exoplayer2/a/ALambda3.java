/*
 * Captures a b.a, an h.ad and a j.h, then on invoke passes the three and the object cast to b to a
 * static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h;
import com.applovin.exoplayer2.l.p;

public final class ALambda3 implements p.a {
    public final b.a info;
    public final ad firstValue;
    public final h secondValue;

    public ALambda3(b.a info, ad firstValue, h secondValue) {
        this.info = info;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        // This h is com.applovin.exoplayer2.j.h, not the c.h captured by ALambda23 and ALambda29.
        a.$r8$lambda$V1GiThYU2k4uXqPeF0QTedSEkeE(this.info, this.firstValue, this.secondValue, (b) listener);
    }
}
