/*
 * Tests the permission screen's two outcomes by driving the activity result API by hand. A helper
 * taps allow, checks that the request covers the media permissions, then feeds back either a grant
 * or a refusal. One test expects home next. The other expects a dialog whose positive button opens
 * this app's details in the system settings.
 */
package evbetra.app.speakerlouder90.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.util.Constants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val permissions = Constants.Permissions.PERMISSIONS_MEDIA

    /** Taps "allow" and answers the system's permission request with [granted]. */
    private fun allow(granted: Boolean): PermissionActivity {
        val activity = AppHost.open<PermissionActivity>(Intent(app, PermissionActivity::class.java))
        activity.binding.btnAllow.performClick()
        // Robolectric records the permission request the activity made. Its request code is the
        // key the result registry dispatches on below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // Granting first keeps the permission state the app can query in step with the result
        // about to be dispatched.
        if (granted) shadowOf(app).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result Intent carries the two extras RequestMultiplePermissions parses, with one
        // result per permission, all granted or all denied.
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent()
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, IntArray(permissions.size) { result }))
        return activity
    }

    @Test
    fun grantingThePermissionOpensHome() {
        val activity = allow(granted = true)
        assertEquals(NewHomeActivity::class.java.name, AppHost.nextIntent(activity)?.component?.className)
    }

    @Test
    fun refusingItOffersTheAppSettings() {
        val activity = allow(granted = false)
        // getLatestDialog returns the last dialog created, and the cast expects the refusal to
        // have opened an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppHost.nextIntent(activity)?.action)
    }
}
