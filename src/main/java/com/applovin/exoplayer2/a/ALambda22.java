/*
 * Unlike the other binders here, it captures an a instance rather than a b.a, plus an an, and
 * implements the two-argument p.b invoke.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p;

public final class ALambda22 implements p.b {
    public final a owner;
    public final an value;

    public ALambda22(a owner, an value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener, m details) {
        // The owner, the an, the object cast to b and the incoming m reach the static method in
        // this order.
        a.$r8$lambda$UmdMPF35Bh9G4lVRmjZ_d_S3SNk(this.owner, this.value, (b) listener, details);
    }
}
