/*
 * Captures a b.a and an int, and when invoked passes both and the object cast to b to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda36 implements p.a {
    public final b.a info;
    public final int intValue;

    public ALambda36(b.a info, int intValue) {
        this.info = info;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$eG5YRK9xDxgl6JelFrBePCczIqI(this.info, this.intValue, (b) listener);
    }
}
