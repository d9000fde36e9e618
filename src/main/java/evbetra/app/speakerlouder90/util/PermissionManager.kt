/*
 * Checks runtime permissions and follows up refusals; two process-wide callbacks, where the last
 * setter call wins, let a screen react when the settings dialog opens or is dismissed with its
 * negative button.
 */
package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import evbetra.app.speakerlouder90.R

object PermissionManager {
    private var openPermissionDialog: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun setOpenPermissionDialog(callback: () -> Unit) {
        openPermissionDialog = callback
    }

    fun setOnCancel(callback: () -> Unit) {
        onCancel = callback
    }

    /**
     * Every permission must be granted; an empty array gives true.
     */
    fun isPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Reads the result of a permission request; when a permission was refused for good it offers
     * the app's settings screen through [settingsLauncher].
     */
    fun isPermissions(
        activity: Activity,
        result: Map<String, Boolean>,
        msg: String,
        settingsLauncher: ActivityResultLauncher<Intent>
    ): Boolean {
        if (result.values.all { it }) return true
        val refused = result.filterValues { !it }.keys
        // A refusal the system may still ask about again returns false with no dialog; the
        // settings offer appears only when none can, as after choosing not to be asked again.
        if (refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) return false
        openPermissionDialog?.invoke()
        // Not cancelable, so the dialog ends through one of its buttons; only the negative one
        // calls onCancel.
        AlertDialog.Builder(activity)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.settings)) { dialog, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package URI makes the settings screen open on this app's own details.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                settingsLauncher.launch(intent)
                dialog.dismiss()
            }
            .setNegativeButton(activity.getString(R.string.not_now)) { dialog, _ ->
                dialog.dismiss()
                onCancel?.invoke()
            }
            .create()
            .show()
        return false
    }
}
