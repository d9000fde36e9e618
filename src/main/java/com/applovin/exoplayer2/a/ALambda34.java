/*
 * Holds a b.a and an an.a, and on invoke forwards both, plus the object cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p;

public final class ALambda34 implements p.a {
    public final b.a info;
    public final an.a value;

    public ALambda34(b.a info, an.a value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$EzR9MphbG4vDK9iKthfIggkgZcg(this.info, this.value, (b) listener);
    }
}
