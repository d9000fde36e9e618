/*
 * Splash screen that seeds a default package list, drops old billing connections and, inside the
 * remote-config fetch callback, starts the sound service and launches background work. Once
 * resumed with isDelayDone set, onResumeCall polls each second until the user is premium or the
 * subscription client exists. next and gotoNext then pick the intro video, subscription, home or
 * permission screen. The polling jobs live in the companion object, so every instance shares them,
 * and onPause cancels both.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.databinding.ActivitySplashBinding
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.Constants
import evbetra.app.speakerlouder90.util.PermissionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartActivity : BaseActivity<ActivitySplashBinding>() {
    override var className = "SplashActivity"


    /**
     * While false, onResume starts no polling and the loop in onResumeCall never leaves; onDestroy
     * resets it.
     */
    internal var isDelayDone = false

    override fun getViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        log("onCreate")
        isSplashEnd = false
        firebaseEvent("splash_screen")
        // Nulling inAppSubs here means the polling loop keeps waiting until something sets it
        // again.
        inAppManager?.disconnectConnection()
        inAppManager = null
        inAppSubs?.disconnectConnection()
        inAppSubs = null
        // The defaults are written only when the key is absent, so a saved selection is never
        // overwritten.
        if (!sharedPrefManager.contain("selected_packages")) {
            val list = arrayListOf<String>()
            list.add("com.google.android.youtube")
            list.add("com.whatsapp")
            list.add("com.skype.raider")
            list.add("us.zoom.videomeetings")
            list.add("com.netflix.mediaclient")
            list.add("com.spotify.music")
            sharedPrefManager.putListString("selected_packages", list)
        }
        // The service start and background coroutine run only inside the callback passed to the
        // remote-config fetch.
        firebaseRemoteConfigFetch {
            AppMethods.startSoundService(this@StartActivity, systemVol)
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch(block = StartActivityOnCreateClosure1x1(this@StartActivity))
        }
    }


    private fun permission(): Boolean =
        PermissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_MEDIA)

    /**
     * Cancelling both jobs stops navigation while the screen is hidden; onResume restarts them
     * when isDelayDone is true.
     */
    override fun onPause() {
        super.onPause()
        job?.cancel()
        job = null
        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
    }

    override fun onResume() {
        super.onResume()
        if (isDelayDone) onResumeCall()
    }

    override fun onDestroy() {
        isDelayDone = false
        isSplashEnd = false
        super.onDestroy()
    }

    internal fun onResumeCall() {
        job?.cancel()
        job = null
        // Any earlier job is cancelled first. Example: if inAppSubs is set and isDelayDone is
        // true, the first delay is 1 s and the second check adds 1 s before break, so next runs
        // about 2 s after launch.
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            // Poll every second until premium is known or the subscription billing client is ready
            while (true) {
                if (isPremium() && isDelayDone) {
                    // A premium user is held back while a Utils.alertDialog is showing.
                    if (Utils.alertDialog == null || Utils.alertDialog?.isShowing == false) {
                        next(true)
                        return@launch
                    }
                }
                if (inAppSubs != null && isDelayDone) {
                    delay(1000)
                    break
                }
                delay(1000)
            }
            // isPremium is read again here, after the subscription client appeared.
            next(isPremium())
        }

        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
        jobIsSplashOpen =
            CoroutineScope(Dispatchers.IO).launch(block = StartActivityOnResumeCallClosure2())
    }


    /**
     * nextScreen and isFirst are fixed before the asynchronous connectivity check. Without a
     * connection, Android 12 (S) and later navigate at once. Older versions show the internet
     * dialog and navigate from its callback.
     */
    internal fun checkNetwork() {
        val nextScreen =
            if (permission()) NewHomeActivity::class.java
            else PermissionActivity::class.java

        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)
        Utils.hasInternetConnection(this) {
            if (it) {
                Utils.alertDialog?.dismiss()
                Utils.alertDialog = null
                appRockSubs()
            } else {
                val coroutineScope = CoroutineScope(Dispatchers.IO)
                coroutineScope.launch {
                    withContext(Dispatchers.Main) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (isFirst) {
                                val intent = Intent(this@StartActivity, VideoActivity::class.java)
                                startActivity(intent)
                            } else {
                                val intent = Intent(this@StartActivity, nextScreen)
                                startActivity(intent)
                            }
                            finishAffinity()
                        } else {
                            isSplashEnd = false
                            Utils.internetDialog(this@StartActivity) {
                                if (isFirst) {
                                    val intent = Intent(this@StartActivity, VideoActivity::class.java)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(this@StartActivity, nextScreen)
                                    startActivity(intent)
                                }
                                finishAffinity()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The target screen and first-install flag are resolved on the calling IO thread, then work
     * switches to Main through the closure.
     */
    private suspend fun next(isPremium: Boolean) {
        val nextScreen =
            if (permission()) NewHomeActivity::class.java
            else PermissionActivity::class.java

        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)
        withContext(Dispatchers.Main, StartActivityNextClosure2(isPremium, isFirst, this, nextScreen))
    }

    /**
     * Example: with isFirst false, subs_screen true and getSubsScreenPeriod returning true,
     * SubsActivity opens with from_splash. If either is false, nextScreen opens. finishAffinity
     * removes this task's activities.
     */
    internal fun gotoNext(isFirst: Boolean, nextScreen: Class<out BaseActivity<out ViewBinding>>) {
        val isSubScreenEnable =
            firebaseRemoteConfig.getBoolean("subs_screen")
        val subScreenVisibility =
            firebaseRemoteConfig.getLong("subs_screen_visibility_count")
        SubsActivity.purchaseModel = inAppSubs?.allProductList
        SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
        // SubsActivity can invoke this stored callback to continue to nextScreen.
        SubsActivity.callback = {
            startActivity(Intent(this, nextScreen))
        }
        val intent = if (isFirst) {
            Intent(this, VideoActivity::class.java)
        } else {
            if (isSubScreenEnable) {
                if (CommonMethods.getSubsScreenPeriod(sharedPrefManager, subScreenVisibility))
                    Intent(this, SubsActivity::class.java)
                        .putExtra("from_splash", true)
                else
                    Intent(this, nextScreen)
            } else {
                Intent(this, nextScreen)
            }
        }
        startActivity(intent)
        finishAffinity()
    }

    companion object {
        /**
         * These fields are shared by all instances, so a new splash cancels jobs started by an
         * older one.
         */
        var isSplashEnd = false
        var isTabCountEnable = false
        private var job: Job? = null
        private var jobIsSplashOpen: Job? = null
    }
}
