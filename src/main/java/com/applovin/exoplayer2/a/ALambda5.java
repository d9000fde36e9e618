/*
 * Captures a b.a and an ac; each invoke forwards both, with the listener cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.l.p;

public final class ALambda5 implements p.a {

    public final b.a info;
    public final ac params;

    public ALambda5(b.a info, ac params) {
        this.info = info;
        this.params = params;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$fIYk8JMpgT0l6KIRw4qzjd7C9wU(this.info, this.params, (b) listener);
    }
}
