/*
 * Captures a b.a and an int; invoke forwards them and the listener, cast to b, to a static method
 * of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda54 implements p.a {

    public final b.a info;
    public final int value;

    public ALambda54(b.a info, int value) {
        this.info = info;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$HDOLEPJb9j3um5Z3oN7mgKE5EJI(this.info, this.value, (b) listener);
    }
}
