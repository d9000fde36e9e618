/*
 * Captures a b.a and two ints, and passes them, with the object cast to b, to a static method of
 * a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda31 implements p.a {
    public final b.a info;
    public final int firstInt;
    public final int secondInt;

    public ALambda31(b.a info, int firstInt, int secondInt) {
        this.info = info;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final void invoke(Object listener) {
        // Both ints share a type, so swapping firstInt and secondInt would compile but send each
        // value in the other's place.
        a.$r8$lambda$IHmpP30l0YmPK3gAyA5nVycpikA(this.info, this.firstInt, this.secondInt, (b) listener);
    }
}
