/*
 * Gives every fragment the shared managers from ApplicationGlobal, logging to both Logcat and
 * Crashlytics, analytics events and a premium check on each resume. It also runs a permission
 * chain from overlay (101) to usage access (102) to notification listener (103). onActivityResult
 * re-checks the permission that was just requested and passes the live result to
 * permissionCallback, which then starts the next request. Request code 104 goes only to a
 * MusicFragment's own callback.
 */
package evbetra.app.speakerlouder90.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.BaseActivity
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq
import evbetra.app.speakerlouder90.vol_util.SystemVol

open class BaseFragment : Fragment() {
    /**
     * These fields are read from the ApplicationGlobal singleton when the fragment is constructed,
     * so it must be set up before any fragment exists.
     */
    val sharedPrefManager: SharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    val permissionManager: PermissionManagerOld = ApplicationGlobal.instance.permissionManager
    val systemVol: SystemVol = ApplicationGlobal.instance.systemVolume
    val systemBoost: SystemBoost = ApplicationGlobal.instance.systemBoost
    val systemEq: SystemEq = ApplicationGlobal.instance.systemEq
    /**
     * Used as the Logcat tag and as the Crashlytics prefix, so subclasses override it to identify
     * their messages.
     */
    open var className: String = "BaseFragment"

    fun log(msg: String?, e: Throwable? = null) {
        // Every message is logged at error level, and the same text goes to Crashlytics as "E/tag:
        // msg".
        Log.e(className, msg, e)
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/$className: $msg")
    }

    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        ApplicationGlobal.instance.firebaseAnalytics.logEvent(name, bundle)
    }

    override fun onResume() {
        super.onResume()
        log("onResume Base fragment")
        // The purchase state is recomputed on every resume, so a purchase made while away reaches
        // the subclass override.
        updatePremium(isPremium())
    }

    private fun isPremium(): Boolean {
        // The one-time purchase is checked first and the subscription only if that fails; a
        // missing manager counts as not purchased.
        var isPremium = BaseActivity.inAppManager?.isPurchased() ?: false
        if (!isPremium) {
            isPremium = BaseActivity.inAppSubs?.isPurchased() ?: false
        }
        return isPremium
    }

    open fun updatePremium(isEnabled: Boolean) {
        // The default only logs, and subclasses override it to change their UI.
        log("updatePremium: $isEnabled")
    }

    private val musicFragment: MusicFragment by lazy { MusicFragment() }

    private val permissionCallback = object : PermissionManagerOld.PermissionCallback{
        override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
            log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
            when (requestCode) {
                // Overlay permission
                101 -> {
                    if (grantResult) {
                        // Now we need to check Usage Access
                        if (permissionManager.requestUsageAccess(requireActivity(), getString(R.string.pm_usage_access), 102, this)) { // Restart service.
                            AppMethods.restartService(requireActivity(), systemVol)
                        }
                    } else {
                        // If overlay is denied, usage access is skipped and the chain jumps
                        // straight to notification access.
                        permissionManager.requestNotificationListen(requireActivity(), getString(R.string.pm_notification), 103, NotificationListener::class.java, this)
                    }
                }
                // Usage access permission
                102 -> {
                    if (grantResult) {
                        AppMethods.restartService(requireActivity(), systemVol)
                    }
                    // Notification access is requested whether usage access was granted or not.
                    permissionManager.requestNotificationListen(requireActivity(), getString(R.string.pm_notification), 103, NotificationListener::class.java, this)
                }
                // Notification access permission
                103 -> {
                    if (!grantResult) {
                        // Each refusal of notification access adds one to a counter stored in
                        // preferences.
                        sharedPrefManager.putInt("start_permission_count", sharedPrefManager.getInt("start_permission_count") + 1)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResult : requestCode = $requestCode : resultCode = $resultCode : data = $data")
        // Each case judges the grant by checking the permission again; resultCode is only logged.
        when (requestCode) {
            101 -> {
                permissionCallback.onRequestPermissionsResult(requestCode, permissionManager.checkOverlayPermission(requireActivity()))
            }
            102 -> {
                permissionCallback.onRequestPermissionsResult(requestCode, permissionManager.checkUsageAccess(requireActivity()))
            }

            103 -> {
                permissionCallback.onRequestPermissionsResult(requestCode, permissionManager.checkNotificationListen(requireActivity(), NotificationListener::class.java))
            }

            104 -> {
                (this as? MusicFragment)?.permissionCallback?.onRequestPermissionsResult(requestCode, permissionManager.checkNotificationListen(requireActivity(), NotificationListener::class.java))
            }
        }
    }

    fun allPermissions() {
    }

    companion object{
        /**
         * This flag lives in the companion, so all fragment instances share it.
         */
        var isOnCreate = false
    }



}
