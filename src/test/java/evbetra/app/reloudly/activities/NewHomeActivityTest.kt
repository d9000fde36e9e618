package evbetra.app.reloudly.activities

import android.app.Dialog
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.bratetia.approck.lib.activity.SubsActivity

import evbetra.app.reloudly.bottomsheet.PermissionBottomSheet
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.BoostFragmentNew
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.RecordAudioActivity
import evbetra.app.speakerlouder90.activities.SettingActivity
import evbetra.app.speakerlouder90.activities.StartActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewHomeActivityTest {
    private val home = AppHost.open<NewHomeActivity>(Intent(RuntimeEnvironment.getApplication(), NewHomeActivity::class.java))

    private fun shownTab() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.javaClass

    private fun screenAfterClick(button: android.view.View): String? {
        button.performClick()
        return AppHost.nextIntent(home, 2_000)?.component?.className
    }

    @Test
    fun bottomNavigationSwitchesTheTabsAndButtonsOpenTheirScreens() {
        AppHost.runUntil { shownTab() == BoostFragmentNew::class.java }
        AppHost.screenshot(home, File("target/screens/home.png"))
        val tabs = mapOf(
            R.id.navigation_eq to EqFragmentNew::class.java,
            R.id.navigation_music to MusicFragmentNew::class.java,
            R.id.navigation_audio_player to AudioPlayerFragmentNew::class.java,
            R.id.navigation_cleaner to SpeakerCleanFragmentNew::class.java,
            R.id.navigation_boost to BoostFragmentNew::class.java
        )
        for ((item, fragment) in tabs) {
            home.binding.bottomNavigation.selectedItemId = item
            assertTrue(AppHost.runUntil { shownTab() == fragment })
        }
        assertTrue(StartActivity.isTabCountEnable)

        assertEquals(SettingActivity::class.java.name, screenAfterClick(home.binding.btnSetting))
        assertEquals(RecordAudioActivity::class.java.name, screenAfterClick(home.binding.btnRecordAudio))
        assertEquals(SubsActivity::class.java.name, screenAfterClick(home.binding.btnRemoveAds))

        home.binding.btnFloatingBubble.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as PermissionBottomSheet).isShowing)
        assertFalse(home.binding.btnFloatingBubble.isChecked)
    }

    @Test
    fun backAsksBeforeLeaving() {
        home.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        exit.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        assertFalse(AppHost.runUntil(500) { home.isFinishing })

        home.onBackPressed()
        exit.getButton(Dialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.runUntil { home.isFinishing })
    }
}
