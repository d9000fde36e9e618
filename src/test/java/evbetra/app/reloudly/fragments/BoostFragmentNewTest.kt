/*
 * Drives the home screen's boost tab through its widgets and checks what each one changes: the
 * music stream volume in AudioManager, and the boost level and mute flag held by
 * ApplicationGlobal's systemBoost. The fields open NewHomeActivity for each test instance and wait
 * until the nav host holds a BoostFragmentNew with a view. The single test then runs the volume
 * bar, the circular dial, both preset lists and a volume key in sequence. Each step starts from
 * the volume or boost the step before it left, so keep them in order.
 */
package evbetra.app.reloudly.fragments

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoostFragmentNewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shared object that the test reads boost results from once the tab's widgets have been
     * used.
     */
    private val systemBoost = ApplicationGlobal.instance.systemBoost
    private val home = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))
    private val boost: BoostFragmentNew = run {
        // The fragment appears only after navigation settles, so the looper is idled in 20 ms
        // steps for up to 10 s until it has a view; the cast below throws if it never comes.
        AppHost.runUntil { (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? BoostFragmentNew)?.view != null }
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as BoostFragmentNew
    }

    /**
     * Clicks the item once it is laid out, then idles for the full 1 s (the condition never holds)
     * so that work posted by the click can finish.
     */
    private fun pressPreset(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        AppHost.item(list, position).performClick()
        AppHost.runUntil(1_000) { false }
    }

    /**
     * Assumes a plain colour background; any other drawable fails the cast.
     */
    private fun colour(view: View) = (view.background as ColorDrawable).color

    @Test
    fun volumeAndBoostControlsSetTheSystemAndShowIt() {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val seekVolume = boost.binding.seekVolume
        // Calls the listener directly with fromUser true, so the value 7 must reach both the
        // stream volume and the bar's progress.
        shadowOf(seekVolume).onSeekBarChangeListener.onProgressChanged(seekVolume, 7, true)
        assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(7, seekVolume.progress)

        val circle = boost.binding.seekBoostNew.findViewById<CircularSeekBarNew>(R.id.circular_seek_bar_new)
        // A single point sends down and up at the top centre of the dial, which the assertions
        // expect to read as half boost, 50.
        AppHost.touch(circle, circle.width / 2f to 0f)
        assertEquals(50, systemBoost.currentBoost)
        assertEquals(50, boost.binding.seekBoostNew.progress)

        // Boost preset 3 gives boost 100 and colours the max marker purple.
        pressPreset(boost.binding.rvBoostPresets, 3)
        assertEquals(100, systemBoost.currentBoost)
        assertEquals(ContextCompat.getColor(app, R.color.app_purple_new), colour(boost.binding.viewMax))

        // Preset 0 takes the dial to 0 and sets the mute flag.
        pressPreset(boost.binding.rvBoostPresets, 0)
        assertEquals(0, boost.binding.seekBoostNew.progress)
        assertTrue(systemBoost.mute)

        // Sound preset 2 leaves the music volume at 10, the starting point for the key press
        // below.
        pressPreset(boost.binding.rvSoundPresets, 2)
        assertEquals(10, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        // The volume keys move the volume that the boost tab shows
        home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        // One volume-up step takes 10 to 11, and the tab's bar follows.
        assertEquals(11, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(11, seekVolume.progress)

        // The banner frame stays hidden and holds no child views in this run.
        assertEquals(View.GONE, boost.binding.flAdMobBanner.visibility)
        assertEquals(0, (boost.binding.flAdMobBanner as ViewGroup).childCount)
    }
}
