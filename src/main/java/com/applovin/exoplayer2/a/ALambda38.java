/*
 * Holds a b.a and an h.m, and on each invoke forwards both, with the object cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

public final class ALambda38 implements p.a {
    public final b.a info;
    public final m value;

    public ALambda38(b.a info, m value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$yXqaFSZOjHO_RCWtry_EwdwjLBk(this.info, this.value, (b) listener);
    }
}
