/*
 * Captures a b.a and a com.applovin.exoplayer2.g.a, a type distinct from this package's a; invoke
 * forwards both plus the listener cast to b to a static method.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda7 implements p.a {

    public final b.a info;
    public final com.applovin.exoplayer2.g.a entry;

    public ALambda7(b.a info, com.applovin.exoplayer2.g.a entry) {
        this.info = info;
        this.entry = entry;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$vJjhqyO_hN38NiR81pAVXoKy_J4(this.info, this.entry, (b) listener);
    }
}
