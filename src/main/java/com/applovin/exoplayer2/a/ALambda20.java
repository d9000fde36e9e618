/*
 * Stores a b.a and an am, and each invoke passes both and the object, cast to b, to a static
 * method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p;

public final class ALambda20 implements p.a {
    public final b.a info;
    public final am value;

    public ALambda20(b.a info, am value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$8xu0Pb7d2mKJSrVV_jonJU2tLTU(this.info, this.value, (b) listener);
    }
}
