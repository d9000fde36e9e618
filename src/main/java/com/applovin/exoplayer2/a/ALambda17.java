/*
 * Holds no state and implements p.b, passing the object cast to b and the given m straight to a
 * static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p;

public final class ALambda17 implements p.b {
    @Override
    public final void invoke(Object listener, m details) {
        a.$r8$lambda$zJwy5r2WcGQiItEUfwbbg2AfX7I((b) listener, details);
    }
}
