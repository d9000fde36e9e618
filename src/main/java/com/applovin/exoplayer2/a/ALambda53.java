/*
 * Captures a b.a and an Exception; each invoke forwards both, with the listener cast to b, to a
 * static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda53 implements p.a {

    public final b.a info;
    public final Exception exception;

    public ALambda53(b.a info, Exception exception) {
        this.info = info;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$BnicUlr9Yi7qfE2SaCVH9oMi5kc(this.info, this.exception, (b) listener);
    }
}
