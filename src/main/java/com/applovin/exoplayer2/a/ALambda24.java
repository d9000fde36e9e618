/*
 * Captures a b.a, an int and two an.e values, and on invoke forwards all four and the object cast
 * to b to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p;

public final class ALambda24 implements p.a {
    public final b.a info;
    public final int intValue;
    public final an.e firstValue;
    public final an.e secondValue;

    public ALambda24(b.a info, int intValue, an.e firstValue, an.e secondValue) {
        this.info = info;
        this.intValue = intValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        // firstValue and secondValue are both an.e, so only their names, not the type checker,
        // keep their order right here.
        a.$r8$lambda$wfEBJyhtDaSSrdak3fwHyyM6VXY(this.info, this.intValue, this.firstValue, this.secondValue, (b) listener);
    }
}
