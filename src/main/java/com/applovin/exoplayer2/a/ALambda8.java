/*
 * Same fields as ALambda47, a b.a, a String and two longs; invoke forwards them in field order,
 * with the listener cast to b, to another method of a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class ALambda8 implements p.a {

    public final b.a info;
    public final String name;
    public final long first;
    public final long second;

    public ALambda8(b.a info, String name, long first, long second) {
        this.info = info;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        a.$r8$lambda$Q_u5EmMPG0eygi6YcmReqIxKFNI(this.info, this.name, this.first, this.second, (b) listener);
    }
}
