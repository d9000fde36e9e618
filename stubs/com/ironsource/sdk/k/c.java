// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/k/d.java calls.
// The handler that receives the download results; d.java only clears its listener field.
package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;

final class c extends Handler {
    Object a;

    c(Looper looper) {
        super(looper);
    }
}
