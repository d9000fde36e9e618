/*
 * Captures a b.a, an int and two longs, then on invoke forwards all four and the object cast to b
 * to a static method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda12 implements p.a {
    public final b.a info;
    public final int intValue;
    public final long firstLong;
    public final long secondLong;

    public ALambda12(b.a info, int intValue, long firstLong, long secondLong) {
        this.info = info;
        this.intValue = intValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final void invoke(Object listener) {
        // firstLong and secondLong share a type, so swapping them here would still compile but
        // deliver each value in the other's place.
        a.$r8$lambda$MqWWtAqG_IDnxFIsrdrK8CUkMpU(this.info, this.intValue, this.firstLong, this.secondLong, (b) listener);
    }
}
