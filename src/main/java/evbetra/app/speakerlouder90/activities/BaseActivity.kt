/*
 * Gives the app's screens a shared base that inflates the subclass's view binding, ties network
 * changes to billing setup and configures ads from remote config. In onCreate a connectivity
 * receiver is registered. When the network connects, the receiver closes any shared alert dialog
 * and starts lifetime billing if it does not exist yet. That setup fetches remote config, then
 * always hands ad ids and frequency counts to the ad utility. On each resume, premium state goes
 * to the subclass, and a purchase callback switches to subscription billing when the lifetime item
 * is not owned.
 */
package evbetra.app.speakerlouder90.activities

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.admob.AdMobUtil
import com.bratetia.approck.lib.iap.InAppManager
import com.bratetia.approck.lib.util.ConnectionReceiver

import evbetra.app.reloudly.inappupdate.UpdateManager
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.util.UnityAdsManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemVol

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    abstract fun getViewBinding(): VB
    protected abstract var className: String
    /**
     * Writes at error level to Logcat under className and copies the message into Crashlytics
     * breadcrumbs; the throwable goes to Logcat only.
     */
    fun log(msg: String, e: Throwable? = null) {
        Log.e(className, msg, e)
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/$className: $msg")
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set

    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        ApplicationGlobal.instance.firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     * These are read while the activity is constructed, so ApplicationGlobal.instance must already
     * exist before any subclass is created.
     */
    protected val sharedPrefManager: SharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    protected val permissionManager: PermissionManagerOld = ApplicationGlobal.instance.permissionManager
    internal val firebaseRemoteConfig: FirebaseRemoteConfig =
        ApplicationGlobal.instance.firebaseRemoteConfig
    protected val systemVol: SystemVol = ApplicationGlobal.instance.systemVolume
    internal val systemBoost: SystemBoost = ApplicationGlobal.instance.systemBoost

    /**
     * Lazy, so the builder only runs when updateManager is first accessed.
     */
    val updateManager: UpdateManager by lazy {
        UpdateManager.builder(this)
            .mode(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        // The binding must exist before setContentView can take its root view.
        binding = getViewBinding()
        setContentView(binding.root)

        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Paired with unregisterReceiver in onDestroy; without that pairing the receiver would
        // outlive the activity.
        this.registerReceiver(connectionReceiver, intentFilter)
        // The listener is a static field, so the most recently created activity replaces the
        // listener of any earlier one.
        ConnectionReceiver.internetListener = object : ConnectionReceiver.ReceiverListener {
            override fun onNetworkChange(isConnected: Boolean) {
                if (isConnected) {
                    try {
                        Utils.alertDialog?.dismiss()
                        Utils.alertDialog = null
                        // The null check stops repeated reconnects from building a second billing
                        // client.
                        if (inAppManager == null) appRockSubs()
                    } catch (e: Exception) {
                        // The exception message becomes the analytics event name, or an empty
                        // string when the exception has no message.
                        firebaseEvent(e.message ?: "")
                    }
                }
            }
        }

        // Purchases requested through Utils do nothing while inAppSubs is still null.
        Utils.buySubscription = { productId -> inAppSubs?.purchase(this, productId) }
    }

    private val connectionReceiver = ConnectionReceiver()

    override fun onDestroy() {
        unregisterReceiver(connectionReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        IronSource.onResume(this)
        updatePremium(isPremium())
        // A purchase marks the user premium. No purchase with no subscription manager yet
        // disconnects the lifetime manager and creates one for the three subscription products.
        // Otherwise the user is marked not premium.
        Utils.purchaseCallback = { isPurchased: Boolean ->
            if (isPurchased) updatePremium(isPurchased)
            else if (inAppSubs == null) {
                inAppManager?.disconnectConnection()
                inAppSubs = InAppManager(
                    "YOUR_PLAY_LICENSE_KEY",
                    arrayListOf("week_subs", "month_subs", "year_subs"), "subs"
                )
                inAppSubs?.setUpBillingClient(this)
            } else updatePremium(isPurchased)
        }
    }

    /**
     * Base hook that only logs; subclasses override it to show or hide premium features.
     */
    open fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
    }

    protected fun appRockSubs() {
        if (inAppManager != null) return
        inAppManager = InAppManager(
            "YOUR_PLAY_LICENSE_KEY",
            arrayListOf("com.smoothmobile.loudvolumeboost.lifetimepass"), "inapp"
        )
        inAppManager?.setUpBillingClient(this)
        Utils.firebaseEventCallback = { name: String, bundle: Bundle? ->
            ApplicationGlobal.instance.firebaseAnalytics.logEvent(name, bundle)
        }
        // Ads are configured only after the config fetch finishes, so ad ids reflect the activated
        // values.
        firebaseRemoteConfigFetch { appRockAds() }
    }

    /**
     * Success, failure and cancellation each call callBack, so it runs whatever the fetch outcome;
     * the complete listener only logs.
     */
    fun firebaseRemoteConfigFetch(callBack: () -> Unit) {
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                log("onCreate : addOnCompleteListener : isSuccessful = ${it.isSuccessful} : all = ${firebaseRemoteConfig.all}")
            }
            .addOnSuccessListener {
                callBack()
                log("onCreate : addOnSuccessListener : result = $it")
            }
            .addOnFailureListener {
                callBack()
                log("onCreate : addOnFailureListener : message = ${it.message}", it)
            }
            .addOnCanceledListener {
                callBack()
                log("onCreate : addOnCanceledListener")
            }
    }

    internal fun appRockAds() {
        val adMobIds = AdMobUtil.getAdMobIds()
        adMobIds.interstitialId = firebaseRemoteConfig.getString("inter_ad_id")
        adMobIds.interstitialIdSplash = firebaseRemoteConfig.getString("inter_splash_ad_id")
        adMobIds.bannerId = firebaseRemoteConfig.getString("banner_ad_id")
        adMobIds.nativeId = firebaseRemoteConfig.getString("native_ad_id")

        val buttonClickInt: Int = firebaseRemoteConfig.getLong("ad_button_click").toInt()
        val screenOpenInt: Int = firebaseRemoteConfig.getLong("ad_screen_open").toInt()
        val tabClickInt: Int = firebaseRemoteConfig.getLong("tab_count").toInt()

        // A missing remote key reads as 0, so 0 falls back to a default: ad_button_click unset
        // gives 3, while a value of 5 stays 5.
        val adButtonClickCount: Int = if (buttonClickInt == 0) 3 else buttonClickInt
        val adScreenOpenCount: Int = if (screenOpenInt == 0) 1 else screenOpenInt
        val tabCount: Int = if (tabClickInt == 0) 3 else tabClickInt

        AdMobUtil.setUp(
            this,
            adButtonClickCount,
            adScreenOpenCount,
            tabCount,
            ContextCompat.getColor(this, R.color.app_pink)
        )
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    protected fun isPremium(): Boolean {
        // Returns true whenever StartActivity.isSplashEnd is set, before any billing state is
        // checked.
        if (StartActivity.isSplashEnd) return true
        // && binds tighter than ||, so the result is true if either manager exists and reports a
        // purchase.
        return inAppManager != null && (inAppManager?.isPurchased() == true) || (inAppSubs != null && (inAppSubs?.isPurchased() == true))
    }

    /**
     * Companion fields are shared by every activity, so billing state carries across screens and
     * recreations.
     */
    companion object {
        var inAppManager: InAppManager? = null
        var inAppSubs: InAppManager? = null
        var unityAds: UnityAdsManager? = null
    }
}
