/*
 * Captures a b.a and a boolean, the same shape as ALambda10 and ALambda15, yet invoke calls its
 * own static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda13 implements p.a {
    public final b.a info;
    public final boolean flag;

    public ALambda13(b.a info, boolean flag) {
        this.info = info;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$WezGu5tx16FZR9fJWOT48hP8bWc(this.info, this.flag, (b) listener);
    }
}
