/*
 * Captures a b.a, a j, an m, an IOException and a boolean, then on invoke forwards all five and
 * the object cast to b to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

import java.io.IOException;

public final class ALambda37 implements p.a {
    public final b.a info;
    public final j firstValue;
    public final m secondValue;
    /**
     * The field is typed IOException rather than Exception, so only IOException or one of its
     * subclasses can be captured.
     */
    public final IOException error;
    public final boolean flag;

    public ALambda37(b.a info, j firstValue, m secondValue, IOException error, boolean flag) {
        this.info = info;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.error = error;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        // The object passed to invoke goes last, after the five captured values in constructor
        // order.
        a.$r8$lambda$L15cx62wWbQHuYc7bB6p3SnrPDE(this.info, this.firstValue, this.secondValue, this.error, this.flag, (b) listener);
    }
}
