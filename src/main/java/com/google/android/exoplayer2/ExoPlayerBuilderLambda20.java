package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

/** Supplies a new {@link DefaultLoadControl} each time it is asked. */
public final class ExoPlayerBuilderLambda20 implements Supplier {
    @Override
    public final Object get() {
        // Each call returns a new instance, so callers never share load-control state.
        return new DefaultLoadControl();
    }
}
