/*
 * Carries only a b.a, and invoke passes it and the object, cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda16 implements p.a {
    public final b.a info;

    public ALambda16(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$Q9DgFUWwhqQhkKdvhOcZantVUBI(this.info, (b) listener);
    }
}
