/*
 * Captures a b.a and a String, and relays both, with the object cast to b, to a static method of a
 * when invoked.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda19 implements p.a {
    public final b.a info;
    public final String text;

    public ALambda19(b.a info, String text) {
        this.info = info;
        this.text = text;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$Mym0CS6VD_q_ajb3ycQ2dXKkPEg(this.info, this.text, (b) listener);
    }
}
