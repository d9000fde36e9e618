/*
 * Tests the speaker cleaner tab. A round started from the tips dialog plays through MediaPlayer
 * and shows its progress, then ends with a dialog asking whether it worked. The ear option plays
 * on the call stream instead. Before each test, DeviceSpeaker is installed so that WAV durations
 * are known and the players the app creates are recorded, and the home screen opens on the cleaner
 * tab. The helpers press dialog buttons and idle 200 ms afterwards.
 */
package evbetra.app.reloudly.fragments

import android.app.Dialog
import android.content.Intent
import android.media.AudioManager
import android.view.View

import androidx.appcompat.app.AlertDialog

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.DeviceSpeaker
import evbetra.app.speakerlouder90.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SpeakerCleanFragmentNewTest {
    private lateinit var cleaner: SpeakerCleanFragmentNew
    /**
     * Re-reads the fragment's view on each use.
     */
    private val round get() = cleaner.requireView()

    @Before
    fun openTheCleaner() {
        // Runs before the activity opens so that every player is recorded; it also empties the
        // list left by an earlier test.
        DeviceSpeaker.install()
        val home = AppHost.open<NewHomeActivity>(Intent(RuntimeEnvironment.getApplication(), NewHomeActivity::class.java))
        home.binding.bottomNavigation.selectedItemId = R.id.navigation_cleaner
        AppHost.runUntil { (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? SpeakerCleanFragmentNew)?.isResumed == true }
        cleaner = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as SpeakerCleanFragmentNew
    }

    private fun visible(id: Int) = round.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Casts the latest dialog to the appcompat AlertDialog and presses one of its Dialog.BUTTON_*
     * buttons.
     */
    private fun pressInLatestDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        AppHost.runUntil(200) { false }
    }

    /**
     * The start button opens a tips dialog first; the round begins only after its positive button
     * is pressed.
     */
    private fun startFromTips() {
        round.findViewById<View>(R.id.btn_start).performClick()
        pressInLatestDialog(Dialog.BUTTON_POSITIVE)
    }

    @Test
    fun aCleaningRoundShowsItsProgressThenAsksWhetherItWorked() {
        startFromTips()
        assertTrue(visible(R.id.pb_clean) && visible(R.id.btn_stop) && !visible(R.id.btn_start))
        // The most recently created player is the one this round plays.
        val first = DeviceSpeaker.players.last()
        // The default speaker option plays on the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(first).audioAttributes.volumeControlStream)
        // Waits until the progress label starts with "5".
        assertTrue(AppHost.runUntil { round.findViewById<android.widget.TextView>(R.id.btn_progress).text.startsWith("5") })

        // The round ends by itself within 6 s. Its end depends on the duration DeviceSpeaker reads
        // from the WAV header. A dialog then asks whether it worked.
        assertTrue(AppHost.runUntil(6_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(visible(R.id.btn_start) && !visible(R.id.pb_clean))

        // Answering no starts another round, which uses a different data source from the first.
        pressInLatestDialog(Dialog.BUTTON_NEGATIVE)
        assertTrue(visible(R.id.pb_clean))
        assertNotEquals(DeviceSpeaker.sourceOf(first), DeviceSpeaker.sourceOf(DeviceSpeaker.players.last()))
    }

    @Test
    fun theEarOptionUsesTheCallSpeakerAndStopEndsTheRound() {
        // The ear option must be chosen before the round starts.
        round.findViewById<android.widget.RadioButton>(R.id.rb_ear).isChecked = true
        startFromTips()
        assertEquals(AudioManager.STREAM_VOICE_CALL, shadowOf(DeviceSpeaker.players.last()).audioAttributes.volumeControlStream)

        round.findViewById<View>(R.id.btn_stop).performClick()
        assertTrue(visible(R.id.btn_start) && !visible(R.id.pb_clean))
        // After stop, no result dialog shows within 4 s, so runUntil returns false.
        assertTrue(!AppHost.runUntil(4_000) { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing })
    }
}
