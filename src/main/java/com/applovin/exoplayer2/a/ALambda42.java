/*
 * Captures one b.a; each invoke passes it and the listener, cast to b, to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda42 implements p.a {

    public final b.a info;

    public ALambda42(b.a info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$XV5kcqZ8tU4GDZrtPzi6GN2lVEs(this.info, (b) listener);
    }
}
