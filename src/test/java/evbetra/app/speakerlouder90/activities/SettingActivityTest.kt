/*
 * Tests the max boost chooser in settings. Each pick opens the dialog, taps an item and waits,
 * then checks SystemBoost and the label.
 */
package evbetra.app.speakerlouder90.activities

import android.app.AlertDialog
import android.content.Intent

import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.ApplicationGlobal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun choose(settings: SettingActivity, item: Int) {
        // Clears remembered dialogs so getLatestAlertDialog can only return the chooser this click
        // opens, not the previous one.
        ShadowAlertDialog.reset()
        settings.binding.clMaxBoost.performClick()
        AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val chooser = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(chooser).clickOnItem(item)
        // The condition never holds, so this only lets up to 500 ms of main-thread work run before
        // the checks.
        AppHost.runUntil(500) { false }
    }

    @Test
    fun theMaxBoostChooserSetsTheLimitAndTheLabelFollows() {
        val systemBoost = ApplicationGlobal.instance.systemBoost
        // With the boost at 90, item 4 sets the maximum to 50 and pulls the boost down to it. The
        // label reads 150% for 50 and Max for 100.
        systemBoost.currentBoost = 90
        val settings = AppHost.open<SettingActivity>(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        assertEquals("Max", settings.binding.tvMaxBoost.text.toString())

        choose(settings, 4)
        assertEquals(50, systemBoost.maxBoost)
        assertEquals(50, systemBoost.currentBoost)
        assertEquals("150%", settings.binding.tvMaxBoost.text.toString())

        choose(settings, 9)
        assertEquals(100, systemBoost.maxBoost)
        assertEquals("Max", settings.binding.tvMaxBoost.text.toString())
    }
}
