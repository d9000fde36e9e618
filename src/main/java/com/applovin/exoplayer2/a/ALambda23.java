/*
 * Captures a b.a, a v and an h from package c, and on invoke forwards them with the object cast to
 * b to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.v;

public final class ALambda23 implements p.a {
    public final b.a info;
    public final v firstValue;
    public final h secondValue;

    public ALambda23(b.a info, v firstValue, h secondValue) {
        this.info = info;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object listener) {
        // ALambda29 captures the same three types, so the two differ only in which method of a
        // each calls.
        a.$r8$lambda$96nbvf9anVf5FcJB1QketdsTQqg(this.info, this.firstValue, this.secondValue, (b) listener);
    }
}
