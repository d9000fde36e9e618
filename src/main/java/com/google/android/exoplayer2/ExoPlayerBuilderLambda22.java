/*
 * Adapts a Guava Function so that applying it to a Clock returns a new DefaultAnalyticsCollector
 * built on that clock.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;

/** Creates a {@link DefaultAnalyticsCollector} for the given clock. */
public final class ExoPlayerBuilderLambda22 implements Function {
    @Override
    public final Object apply(Object obj) {
        // The argument must be a Clock, or the cast throws ClassCastException.
        return new DefaultAnalyticsCollector((Clock) obj);
    }
}
