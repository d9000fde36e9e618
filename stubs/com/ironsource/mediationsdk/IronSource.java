// Stand-in for the ironSource mediation SDK (not served): only what activities/BaseActivity.kt calls.
// The app never initialises the SDK, so the lifecycle hooks have nothing to do.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
