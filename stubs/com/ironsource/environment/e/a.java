// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/k/d.java calls.
// Hands out the looper of one background thread, started on first use.
package com.ironsource.environment.e;

import android.os.HandlerThread;
import android.os.Looper;

public final class a {
    private static HandlerThread thread;

    public static synchronized Looper a() {
        if (thread == null) {
            thread = new HandlerThread("IronSourceBackground");
            thread.start();
        }
        return thread.getLooper();
    }
}
