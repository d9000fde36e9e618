/*
 * Tests where the splash screen sends the user next. Helpers open StartActivity, read the class of
 * the next started activity, mark the app as already run through the "is_first_install"
 * preference, and give the active network internet capability. Tests combine these with media
 * permissions and a recorded purchase to check first runs, later runs, the once-a-day subscription
 * offer and the remove-ads button.
 */
package evbetra.app.speakerlouder90.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import android.view.View

import com.android.billingclient.api.BillingClient
import com.bratetia.approck.lib.activity.SubsActivity
import com.google.android.material.imageview.ShapeableImageView

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.Constants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): StartActivity = AppHost.open(Intent(app, StartActivity::class.java))

    private fun nextScreen(activity: Activity): String? = AppHost.nextIntent(activity)?.component?.className

    /**
     * Without this the splash treats the run as a fresh install and goes to the intro video.
     */
    private fun secondRun() = ApplicationGlobal.instance.sharedPrefManager.putBoolean("is_first_install", false)

    /**
     * Offline, a later run goes to the permission screen or home; with this, the subscription
     * offer comes first.
     */
    private fun goOnline() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun freshInstallShowsTheIntroVideoThenAsksForThePermission() {
        val splash = start()
        assertEquals(VideoActivity::class.java.name, nextScreen(splash))
        // The first install is expected to seed the "selected_packages" preference; only its
        // presence is checked.
        assertTrue(ApplicationGlobal.instance.sharedPrefManager.contain("selected_packages"))

        val video = AppHost.open<VideoActivity>(Intent(app, VideoActivity::class.java))
        video.findViewById<ShapeableImageView>(R.id.iv_close).performClick()
        assertEquals(PermissionActivity::class.java.name, nextScreen(video))
    }

    @Test
    fun laterRunsGoToThePermissionScreenOrHome() {
        secondRun()
        assertEquals(PermissionActivity::class.java.name, nextScreen(start()))

        shadowOf(app).grantPermissions(*Constants.Permissions.PERMISSIONS_MEDIA)
        assertEquals(NewHomeActivity::class.java.name, nextScreen(start()))
    }

    @Test
    fun onlineTheSubscriptionOfferComesOncePerDayAsRemoteConfigSays() {
        secondRun()
        goOnline()
        // The offer must carry from_splash, and its btn_setting is expected to lead on to the
        // permission screen.
        val offer = AppHost.nextIntent(start())!!
        assertEquals(SubsActivity::class.java.name, offer.component?.className)
        assertTrue(offer.getBooleanExtra("from_splash", false))

        val subs = AppHost.open<SubsActivity>(offer)
        subs.findViewById<View>(com.bratetia.approck.lib.R.id.btn_setting).performClick()
        assertEquals(PermissionActivity::class.java.name, nextScreen(subs))

        // A second start on the same day skips the offer, since it is shown once per day.
        assertEquals(PermissionActivity::class.java.name, nextScreen(start()))
    }

    @Test
    fun aBuyerSkipsTheOfferAndHomeHidesRemoveAds() {
        secondRun()
        goOnline()
        shadowOf(app).grantPermissions(*Constants.Permissions.PERMISSIONS_MEDIA)
        // setPurchasedForTest stores the product under this Application's context, so the billing
        // query reports it as bought and the splash goes home past the offer.
        BillingClient.setPurchasedForTest(app, "com.smoothmobile.loudvolumeboost.lifetimepass")
        val next = AppHost.nextIntent(start())!!
        assertEquals(NewHomeActivity::class.java.name, next.component?.className)

        val home = AppHost.open<NewHomeActivity>(next)
        assertEquals(View.INVISIBLE, home.binding.btnRemoveAds.visibility)
    }

    @Test
    fun withoutABuyHomeOffersRemoveAds() {
        // Each test gets a fresh Application, so no purchase is recorded for its context and the
        // button stays visible.
        val home = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))
        assertEquals(View.VISIBLE, home.binding.btnRemoveAds.visibility)
    }
}
