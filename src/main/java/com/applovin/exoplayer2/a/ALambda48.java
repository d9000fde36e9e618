/*
 * Captures a b.a and a boolean; each invoke passes both and the listener, cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda48 implements p.a {

    public final b.a info;
    public final boolean flag;

    public ALambda48(b.a info, boolean flag) {
        this.info = info;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$2cbv3XWCiPRLAvwzwClzu7HaNzE(this.info, this.flag, (b) listener);
    }
}
