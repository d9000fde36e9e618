/*
 * Captures a b.a and a String like ALambda19, and differs only in the static method of a that
 * invoke calls.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda39 implements p.a {
    public final b.a info;
    public final String text;

    public ALambda39(b.a info, String text) {
        this.info = info;
        this.text = text;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$0P2oxnUav07O62vDi5yW7I4911I(this.info, this.text, (b) listener);
    }
}
