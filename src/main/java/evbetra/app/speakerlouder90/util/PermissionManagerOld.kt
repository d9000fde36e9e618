/*
 * Checks and requests Android runtime permissions and three special access grants (drawing over
 * other apps, usage stats and notification listening) for an activity or fragment. Runtime
 * requests first drop permissions that checkPermission reports as granted, and only the rest are
 * sent to the system prompt. The boolean return only says whether everything was already granted,
 * so the user's answer arrives later through the platform's result callback. Special grants are
 * handled by CommonMethods.permissionDialog: its first lambda opens the matching settings screen
 * with startActivityForResult, and its second reports false through PermissionCallback with the
 * same request code. No state is kept between calls.
 */
package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import evbetra.app.speakerlouder90.R

class PermissionManagerOld {

    interface PermissionCallback {
        fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean)
    }

    /**
     * Returns true only when every listed permission is already granted, and then nothing is
     * requested. Otherwise it asks for just the missing ones and returns false. A null list
     * returns true without a prompt, and a null request code is sent as 0. Example: if camera is
     * granted and microphone is not, only microphone is requested and false is returned.
     */
    fun requestPermissions(
        context: Activity,
        permissionList: Array<String>?,
        requestCode: Int?
    ): Boolean {
        val permissionsRequest: ArrayList<String> = arrayListOf()

        var checkResult = false
        permissionList?.forEach {
            if (!checkPermission(context, it)) {
                permissionsRequest.add(it)
            }
        }

        if (permissionsRequest.isEmpty()) {
            checkResult = true
        } else {
            ActivityCompat.requestPermissions(
                context, permissionsRequest.toTypedArray(), requestCode ?: 0
            )
        }

        return checkResult
    }

    /**
     * Filters the list the same way as the activity variant, but the prompt is launched from the
     * fragment. Grant checks still use the activity as context.
     */
    fun requestPermissions(
        context: Activity,
        fragment: Fragment,
        permissionList: Array<String>,
        requestCode: Int
    ): Boolean {
        val permissionsRequest: ArrayList<String> = arrayListOf()

        var checkResult = false
        permissionList.forEach {
            if (!checkPermission(context, it)) {
                permissionsRequest.add(it)
            }
        }

        if (permissionsRequest.isEmpty()) {
            checkResult = true
        } else {
            fragment.requestPermissions(permissionsRequest.toTypedArray(), requestCode)
        }

        return checkResult
    }

    private fun checkPermission(context: Context, permission: String): Boolean {
        val result =
            ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false if any listed permission is missing and, when showDialog is true, may offer
     * the app's settings page. An empty list returns true.
     */
    fun checkPermissions(
        activity: Activity,
        permissionList: Array<String>,
        msg: String = "",
        showDialog: Boolean = true
    ): Boolean {
        var checkResult = true
        for (s in permissionList) {
            val result = checkPermission(context = activity, permission = s)
            if (!result) {
                checkResult = false
            }
        }

        if (!checkResult && showDialog) {
            openSettingDialog(activity, msg, permissionList)
        }

        return checkResult
    }

    private fun openSettingDialog(
        activity: Activity,
        msg: String,
        permissions: Array<String>
    ) {

        // If the system would show a rationale for any permission in the list, no dialog appears.
        // The settings shortcut is offered only when none of them qualifies for a rationale.
        for (s in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                return
            }
        }

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(msg).setPositiveButton(
            activity.getString(R.string.settings)
        ) { dialogInterface, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI for this app makes the details screen open on this app's own page.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            dialogInterface.dismiss()
        }

            .setNegativeButton(activity.getString(R.string.not_now), null).create().show()
    }

    fun checkOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    fun requestOverlayPermission(
        activity: Activity,
        msg: String,
        requestCode: Int,
        permissionCallback: PermissionCallback
    ):
            Boolean {
        // The return value reflects the state before the dialog, so a grant made later in settings
        // is not seen by this call.
        val checkResult = checkOverlayPermission(activity)
        if (!checkResult) {
            CommonMethods.permissionDialog(
                activity,
                activity.getString(R.string.window_over_others),
                msg, false,
                {

                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.packageName)
                        ), requestCode
                    )


                },
                {
                    // The second lambda reports a denial under the caller's request code, so the
                    // caller can tell which request was declined.
                    permissionCallback.onRequestPermissionsResult(requestCode, false)
                }
            )
        }
        return checkResult
    }

    /**
     * Reads the usage-stats app-op mode for this app's uid and package, and only MODE_ALLOWED
     * counts as granted. A failed package lookup or a missing AppOpsManager leaves the result
     * false. Android Q and later use unsafeCheckOpNoThrow, and earlier versions use
     * checkOpNoThrow.
     */
    fun checkUsageAccess(context: Context): Boolean {
        var granted = false
        val appOps: AppOpsManager?
        val mode: Int?
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(
                    context.packageName,
                    0
                )

            appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?

            mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps?.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
            } else {
                appOps?.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
            }
            if (mode != null) {
                granted = mode == AppOpsManager.MODE_ALLOWED
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return granted
    }

    fun requestUsageAccess(
        activity: Activity,
        msg: String,
        requestCode: Int,
        permissionCallback: PermissionCallback
    ):
            Boolean {
        // Checks first, so the dialog appears only while access is missing. The return value is
        // this pre-dialog state.
        val checkResult = checkUsageAccess(activity)
        if (!checkResult) {
            CommonMethods.permissionDialog(
                activity,
                activity.getString(R.string.uses_access_permission),
                msg, false,
                {
                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_USAGE_ACCESS_SETTINGS,
                        ), requestCode
                    )
                },
                { permissionCallback.onRequestPermissionsResult(requestCode, false) }
            )
        }

        return checkResult
    }

    fun checkNotificationListen(
        context: Context,
        serviceClass: Class<*>
    ): Boolean {
        // Looks for this service's flattened component name as a substring of the secure setting
        // that lists enabled listeners. A null setting yields false.
        val cn = ComponentName(context, serviceClass)
        val flat: String? =
            Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        val enabled: Boolean = flat?.contains(cn.flattenToString()) == true
        return enabled
    }

    fun requestNotificationListen(
        activity: Activity,
        msg: String,
        requestCode: Int,
        serviceClass: Class<*>,
        permissionCallback: PermissionCallback
    ):
            Boolean {
        val checkResult = checkNotificationListen(activity, serviceClass)
        if (!checkResult) {
            CommonMethods.permissionDialog(
                activity,
                activity.getString(R.string.notification_permission),
                msg, false,
                {
                    // Opens the notification listener settings screen through a literal action
                    // string. Like the other requests, it passes the caller's requestCode.
                    activity.startActivityForResult(
                        Intent(
                            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                        ), requestCode
                    )
                },
                {
                    permissionCallback.onRequestPermissionsResult(requestCode, false)
                }
            )
        }
        return checkResult
    }
}
