/*
 * Tests the equaliser tab: its band bars, the preset picker dialog, the bass dial, the on/off
 * switch, and saving and deleting custom presets kept in sharedPrefManager under
 * "saved_custom_eq_list_". The eq field starts the sound service and waits for it before switching
 * to the EQ tab. It then waits until the tab's switch is checked. The helpers raise, choosePreset
 * and saveAs wrap each gesture and idle the looper afterwards, so assertions see the settled
 * state.
 */
package evbetra.app.reloudly.fragments

import android.app.AlertDialog
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.ui.EqSeekBar
import evbetra.app.speakerlouder90.ui.VerticalSeekBar
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.vol_util.SystemEq

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EqFragmentNewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the live band levels; getCurrentEq(i) is band i, and rangeDifference is the value a
     * band reaches at the top of its bar.
     */
    private val systemEq = ApplicationGlobal.instance.systemEq
    private val prefs = ApplicationGlobal.instance.sharedPrefManager
    private val eq: EqFragmentNew = run {
        val home = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))
        AppMethods.startSoundService(home, ApplicationGlobal.instance.systemVolume)
        // The service runs before the tab opens: the tab's delayed setup reads its state
        AppHost.runUntil { AppMethods.isSoundServiceRunning(home) }
        // Selecting the bottom navigation item is what brings EqFragmentNew into the nav host that
        // the next line waits on.
        home.binding.bottomNavigation.selectedItemId = R.id.navigation_eq
        // Waits until the switch is on, not just until the view exists, so the tab's delayed setup
        // has finished.
        AppHost.runUntil { (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? EqFragmentNew)?.binding?.switchEq?.isChecked == true }
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as EqFragmentNew
    }

    /** Drags a band to the top of its range. */
    private fun raise(band: EqSeekBar) = AppHost.touch(band.findViewById<VerticalSeekBar>(R.id.vertical_seek_bar), 0f to 0f)

    /**
     * Reads the stored list in its saved order; each element is cast to CustomSound.
     */
    private fun presets() = prefs.getListObject("saved_custom_eq_list_", CustomSound::class.java).map { (it as CustomSound).eqName }

    /**
     * Opens the picker dialog and taps the item at position. The list scrolls first so that a far
     * item such as 8 gets a view holder; otherwise item() waits out 10 s and then fails on the
     * null holder. It idles 300 ms at the end.
     */
    private fun choosePreset(position: Int) {
        eq.binding.spinnerTitle.performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.recyclerAllAudio)
        list.scrollToPosition(position)
        AppHost.item(list, position).performClick()
        AppHost.runUntil(300) { false }
    }

    /** Presses "save" and enters [name] in the dialog; gives back the name field. */
    private fun saveAs(name: String): TextInputEditText {
        eq.binding.btnSave.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val field = dialog.findViewById<TextInputEditText>(R.id.edtPresetName)
        field.setText(name)
        // This is the dialog's own save button, not the fragment's btnSave clicked above.
        dialog.findViewById<View>(R.id.btnSave).performClick()
        AppHost.runUntil(300) { false }
        return field
    }

    @Test
    fun bandsPresetsEffectsAndTheSwitchDriveTheEqualizer() {
        raise(eq.binding.seekEq1)
        // Raising band 0 to the top sets both the equaliser and the bar's sProgress to
        // rangeDifference.
        assertEquals(systemEq.rangeDifference, systemEq.getCurrentEq(0))
        assertEquals(systemEq.rangeDifference, eq.binding.seekEq1.sProgress)

        // Position 8 in the picker is the preset the tab titles "Pop".
        choosePreset(8)
        val pop = app.resources.getIntArray(R.array.pop)
        assertEquals("Pop", eq.binding.spinnerTitle.text.toString())
        // All five bands take the values of R.array.pop in order.
        assertEquals(pop.toList(), (0 until 5).map { systemEq.getCurrentEq(it) })
        assertEquals(pop[2], eq.binding.seekEq3.sProgress)

        val bass = eq.binding.boostBass.findViewById<CircularSeekBarNew>(R.id.circular_seek_bar_new)
        // The top centre of the bass dial reads as 50, which shows as 500 in the BassBoost
        // strength, whose scale runs 0 to 1000.
        AppHost.touch(bass, bass.width / 2f to 0f)
        assertEquals(50, ApplicationGlobal.instance.systemBoost.currentBass)
        assertEquals(500, SystemEq.bassBoost!!.roundedStrength.toInt())

        // Sets the switch pressed, as during a real tap, before the click turns it off.
        eq.binding.switchEq.isPressed = true
        eq.binding.switchEq.performClick()
        assertTrue(systemEq.mute)
        // Turning the switch off sets mute and puts each of the five bands at half of
        // rangeDifference.
        assertEquals(List(5) { systemEq.rangeDifference / 2 }, (0 until 5).map { systemEq.getCurrentEq(it) })
    }

    @Test
    fun aPresetIsSavedUnderANewNameOnlyAndCanBeDeleted() {
        // Raises band 2 so the saved preset's row_two differs from a flat band; the check below
        // relies on this.
        raise(eq.binding.seekEq2)

        // An empty name leaves an error on the field.
        assertNotNull(saveAs("").error)
        // Saving under a name already listed shows a toast and adds nothing, so "Pop" is still
        // there exactly once.
        saveAs("Pop")
        assertEquals(app.getString(R.string.preset_already_exists, "Pop"), ShadowToast.getTextOfLatestToast())
        assertEquals(1, presets().count { it == "Pop" })

        // A new name goes to the front of the stored list, keeps band 2 at rangeDifference, and
        // becomes the tab's title.
        saveAs("Mine")
        assertEquals("Mine", presets().first())
        assertEquals(systemEq.rangeDifference, (prefs.getListObject("saved_custom_eq_list_", CustomSound::class.java)[0] as CustomSound).row_two)
        assertEquals("Mine", eq.binding.spinnerTitle.text.toString())

        eq.binding.spinnerTitle.performClick()
        // Calls the adapter's delete callback for position 0 directly; the !! expects the callback
        // to be set once the picker is open. The confirmation dialog's OK button follows.
        eq.spinnerAdapter.deleteClickListener!!(0)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.btnOk).performClick()
        assertTrue("Mine" !in presets())
        // Once the shown preset is deleted, the title is whatever is now first in the stored list.
        assertEquals(presets().first(), eq.binding.spinnerTitle.text.toString())
    }
}
