/*
 * Holds one b.a; invoke passes it and the listener, cast to b, to a further static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda55 implements p.a {

    public final b.a info;

    public ALambda55(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$CHoHODo7b_22ronuvuJRPz6HmmM(this.info, (b) listener);
    }
}
