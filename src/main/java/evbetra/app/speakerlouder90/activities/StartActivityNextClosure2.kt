/*
 * Picks the route out of the start screen: premium users are sent on directly, to VideoActivity on
 * first run and to nextScreen otherwise, while everyone else first goes through the splash
 * interstitial, whose callback gets the same activity, first-run flag and target screen.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent

import androidx.viewbinding.ViewBinding

import com.bratetia.approck.lib.admob.AdMobUtil

import kotlinx.coroutines.CoroutineScope

internal class StartActivityNextClosure2(
    private val isPremium: Boolean,
    private val isFirst: Boolean,
    private val activity: StartActivity,
    private val nextScreen: Class<out BaseActivity<out ViewBinding>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isPremium){
            if (isFirst){
                activity.startActivity(Intent(activity, VideoActivity::class.java))
            }else{
                activity.startActivity(Intent(activity, nextScreen))
            }
            // Finishes this activity and the ones below it in the task with the same affinity, so
            // Back does not return to the start flow.
            activity.finishAffinity()
        }else{
            // Premium users skip the ad; everyone else moves on once the splash interstitial is done
            AdMobUtil.loadInterstitialSplash(activity, StartActivityNextClosure2x2(activity, isFirst, nextScreen))
        }
    }
}
