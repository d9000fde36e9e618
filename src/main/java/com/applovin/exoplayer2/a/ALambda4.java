/*
 * Stores a b.a and an int, and when invoked passes them, with the object cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda4 implements p.a {
    public final b.a info;
    public final int intValue;

    public ALambda4(b.a info, int intValue) {
        this.info = info;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$9ZSKcQM2qDU2uOr3tT2H9vUBOow(this.info, this.intValue, (b) listener);
    }
}
