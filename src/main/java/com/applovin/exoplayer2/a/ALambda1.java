/*
 * Captures the same pair as ALambda0, a b.a and an Exception, but invoke forwards them to a
 * different static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda1 implements p.a {
    public final b.a info;
    public final Exception error;

    public ALambda1(b.a info, Exception error) {
        this.info = info;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        // The captured values pass in constructor order, ahead of the object cast to b.
        a.$r8$lambda$eb25rHEyhz5HJDbsKHwTn2n__0c(this.info, this.error, (b) listener);
    }
}
