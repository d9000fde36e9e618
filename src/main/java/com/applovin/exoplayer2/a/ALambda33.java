/*
 * Stores a b.a and an e from package c, the same pair as ALambda14, and on invoke sends them to a
 * different static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p;

public final class ALambda33 implements p.a {
    public final b.a info;
    public final e value;

    public ALambda33(b.a info, e value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$Q_57kPLjZOdwZs_fMr6yLESb_5o(this.info, this.value, (b) listener);
    }
}
