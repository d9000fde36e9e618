/*
 * Handles a tab change on the main dispatcher. When tab counting is enabled, it hides a visible
 * full-screen native ad, then calls tabChangeCount if a cached native ad exists or otherwise loads
 * one into the full-screen container.
 */
package evbetra.app.reloudly.activities

import android.view.View
import evbetra.app.speakerlouder90.activities.StartActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewHomeActivityOnCreateClosure1x1(private val activity: NewHomeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs on Main because the body changes view visibility.
        withContext(Dispatchers.Main) {

            if (StartActivity.isTabCountEnable) {

                if (NewHomeActivity.isNativeAdShow) {

                    activity.binding.flFullScreenNative.setVisibility(View.GONE)

                }


                if (NewHomeActivity.nativeAds != null) {


                    activity.tabChangeCount()

                } else {


                    activity.loadNativeAd(activity.binding.flFullScreenNative)


                }

            }

            // The flag is set after the check, so if it starts false, the first run skips the
            // block and only enables it for later runs.
            StartActivity.isTabCountEnable = true
        }
    }
}
