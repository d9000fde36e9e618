/*
 * Captures only a b.a; each invoke passes it and the listener, cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda52 implements p.a {

    public final b.a info;

    public ALambda52(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$1EfLurJkMAsI33y3CxpRiN0DenE(this.info, (b) listener);
    }
}
