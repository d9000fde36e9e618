/*
 * A Runnable that, when run, passes its captured a to a static method of a.
 */
package com.applovin.exoplayer2.a;

public final class ALambda56 implements Runnable {

    public final a owner;

    public ALambda56(a owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        a.$r8$lambda$rQYOHVMLab4BcLxJEPQbgUs3jM0(this.owner);
    }
}
