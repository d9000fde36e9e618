/*
 * Tests the recording screen's timer on Robolectric's paused main looper. There idleFor moves the
 * clock forward and runs only the tasks due by then, so elapsed seconds are exact.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.os.Looper

import evbetra.app.speakerlouder90.AppHost

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordAudioActivityTest {

    @Test
    fun theToggleRunsAndStopsTheTimerOnScreen() {
        val record = AppHost.open<RecordAudioActivity>(Intent(RuntimeEnvironment.getApplication(), RecordAudioActivity::class.java))
        val timer = record.binding.txtTimer
        val looper = shadowOf(Looper.getMainLooper())

        record.binding.tbPlayStop.performClick()
        looper.idleFor(Duration.ofSeconds(3))
        // Three seconds after the first tap the timer reads 00:00:03. The view found by id is the
        // binding's own view, so the test reads what is on screen.
        assertEquals("00:00:03", timer.text.toString())
        assertEquals(timer, record.findViewById(timer.id))

        record.binding.tbPlayStop.performClick()
        // The second tap stops the timer: five more seconds pass and the text stays at 00:00:03.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals("00:00:03", timer.text.toString())
    }

    @Test
    fun leavingTheScreenStopsTheTimer() {
        val screen = Robolectric.buildActivity(RecordAudioActivity::class.java).setup()
        val timer = screen.get().binding.txtTimer
        screen.get().binding.tbPlayStop.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val shown = timer.text.toString()

        // Tearing the activity down is expected to cancel the timer, so later ticks leave the text
        // as it was.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, timer.text.toString())
    }
}
