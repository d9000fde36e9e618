/*
 * Does the start screen's delayed setup: waits three seconds off the main thread, then switches to
 * Main because every step touches the activity or app-wide ad state.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.ApplicationGlobal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class StartActivityOnCreateClosure1x1(
    private val activity: StartActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        withContext(Dispatchers.Main) {
            activity.appRockAds()

            activity.isDelayDone = true
            activity.checkNetwork()

            val adId = activity.firebaseRemoteConfig.getString("app_open_ad_id")
            // The id is set before loadAppOpen so the load uses the remote-config value; both
            // calls are skipped when the manager is null.
            ApplicationGlobal.instance.appOpenManagerInside?.adId = adId
            ApplicationGlobal.instance.appOpenManagerInside?.loadAppOpen(ApplicationGlobal.instance)

            activity.onResumeCall()
        }
    }
}
