/*
 * Tests the floating bubble service from the home screen. Helpers set the overlay and usage access
 * permissions, fake the foreground app with a usage event, and read the views the service adds to
 * the window manager. The tests turn the bubble on and check three things: it shows only over
 * chosen apps, its panel sets the boost and its exclude area removes the front app, and missing
 * permissions are asked for in order.
 */
package evbetra.app.speakerlouder90.services

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import androidx.core.view.ViewCompat

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.util.AppVar
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.ui.CircularSeekBar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class SoundServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = ApplicationGlobal.instance.sharedPrefManager
    private val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Sets this app's usage stats app-op to [mode]: MODE_ALLOWED grants usage access and
     * MODE_IGNORED refuses it.
     */
    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)

    private fun grantUsageAccess() = usageAccess(AppOpsManager.MODE_ALLOWED)

    /** [packageName] comes to the front, as the usage stats report it. */
    private fun inFront(packageName: String) = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        .addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)

    /**
     * Every view added through the window manager, read from its Robolectric shadow.
     */
    private fun windowViews(): List<View> = (Shadow.extract(windowManager) as ShadowWindowManagerImpl).views

    /**
     * Null when no window view has [id], or when more than one does.
     */
    private fun windowView(id: Int): View? = windowViews().singleOrNull { it.id == id }

    private fun home() = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))

    /** With both permissions and Spotify chosen, [frontApp] is in front when the bubble is turned on. */
    private fun bubbleOnWith(frontApp: String) {
        ShadowSettings.setCanDrawOverlays(true)
        grantUsageAccess()
        prefs.putListString("selected_packages", arrayListOf("com.spotify.music"))
        inFront(frontApp)
        home().binding.btnFloatingBubble.performClick()
    }

    @Test
    fun theBubbleShowsOverChosenAppsAndItsPanelSetsTheBoost() {
        bubbleOnWith("com.spotify.music")
        // Spotify is in front and chosen, so the ball is expected to become visible once the
        // service is up.
        assertTrue(AppHost.runUntil { AppVar.isServiceStarted && windowView(R.id.fl_quick_ball)?.visibility == View.VISIBLE })

        val ball = windowView(R.id.fl_quick_ball)!!
        ball.performClick()
        // The expanded panel is looked up again on each call. It is a separate window view holding
        // cv_expanded that appears after the tap.
        val panel = { windowViews().firstOrNull { it.findViewById<View>(R.id.cv_expanded) != null } }
        assertTrue(AppHost.runUntil { panel()?.let { ViewCompat.isAttachedToWindow(it) } == true })
        val boost = panel()!!.findViewById<CircularSeekBar>(R.id.circular_seek_bar)
        // A touch at the top centre of the circular seek bar is expected to set the boost to 50.
        AppHost.touch(boost, boost.width / 2f to 0f)
        assertEquals(50, ApplicationGlobal.instance.systemBoost.currentBoost)

        // Dropping the ball on the exclude area leaves out the app in front
        val exclude = windowView(R.id.iv_exclude)!!.layoutParams as WindowManager.LayoutParams
        val start = ball.layoutParams as WindowManager.LayoutParams
        // The last offset, given twice, is the exclude view's window position minus the ball's
        // start. For example, exclude at (400, 1500) and the ball at (0, 300) gives (400, 1200).
        AppHost.touch(ball, 0f to 0f, 40f to 40f, (exclude.x - start.x).toFloat() to (exclude.y - start.y).toFloat(),
            (exclude.x - start.x).toFloat() to (exclude.y - start.y).toFloat())
        assertFalse("com.spotify.music" in prefs.getListString("selected_packages"))
        assertEquals(View.GONE, ball.visibility)
    }

    @Test
    fun theBubbleStaysHiddenOverAppsNotChosen() {
        bubbleOnWith("com.example.notes")
        assertTrue(AppHost.runUntil { AppVar.isServiceStarted })
        // The condition never holds, so this waits 1.5 s for the service to act. The ball view
        // exists but must still be gone.
        AppHost.runUntil(1_500) { false }
        assertEquals(View.GONE, windowView(R.id.fl_quick_ball)!!.visibility)
    }

    @Test
    fun missingPermissionsAreAskedForOneAfterTheOther() {
        // Usage access is refused here and the overlay permission is not set, so both are missing.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val home = home()
        home.binding.btnFloatingBubble.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_positive).performClick()
        val overlay = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)

        ShadowSettings.setCanDrawOverlays(true)
        // The permissions are asked for one at a time. After the overlay result comes back, the
        // same sheet's positive button asks for usage access, and the service stays off until that
        // is granted too.
        shadowOf(home).receiveResult(overlay, Activity.RESULT_OK, null)
        sheet.findViewById<View>(R.id.btn_positive).performClick()
        val usage = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.action)
        assertFalse(AppVar.isServiceStarted)

        grantUsageAccess()
        shadowOf(home).receiveResult(usage, Activity.RESULT_OK, null)
        // Once both are granted, the service starts and the sheet is dismissed.
        assertTrue(AppHost.runUntil { AppVar.isServiceStarted })
        assertFalse(sheet.isShowing)
    }
}
