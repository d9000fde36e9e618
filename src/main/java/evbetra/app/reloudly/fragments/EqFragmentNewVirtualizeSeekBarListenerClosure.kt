/*
 * Listener for the virtualizer circular seek bar, logging under the name "boostSeekBarListener".
 * Touch start and every progress change start the sound service with systemVol. Every progress
 * change also clears mute, calls updateEq and recolours the min and max end markers. Changes made
 * by the user store the new strength in systemBoost and refresh the volume. Releasing the bar
 * hands the music-bar and volume refresh to AdMobUtil.buttonClickCount.
 */
package evbetra.app.reloudly.fragments

import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods

class EqFragmentNewVirtualizeSeekBarListenerClosure(private val fragment: EqFragmentNew) : CircularSeekBarNew.OnProgressChangeListener {
    override fun onStartTrackingTouch(seekBar: CircularSeekBarNew) {
        fragment.log("boostSeekBarListener : onStartTrackingTouch")
        AppMethods.startSoundService(fragment.requireActivity(), fragment.systemVol)
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBarNew) {
        fragment.log("boostSeekBarListener : onStopTrackingTouch")
        // The refresh runs only if and when AdMobUtil invokes this callback.
        AdMobUtil.buttonClickCount(fragment.requireActivity()) { _ ->
            fragment.updateMusicBars()
            fragment.updateVolume()
        }
    }

    override fun onProgressChanged(seekBar: CircularSeekBarNew, progress: Int, fromUser: Boolean) {
        fragment.log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
        AppMethods.startSoundService(fragment.requireActivity(), fragment.systemVol)
        // Cleared on every change, whether or not it came from the user.
        fragment.systemEq.mute = false
        if (fromUser) {
            fragment.binding.boostVirtualizer.progress = fragment.systemBoost.currentVitrualizer
            // Stored before updateVolume, so the volume refresh sees the new strength.
            fragment.systemBoost.currentVitrualizer = progress
            fragment.updateVolume()
        }

        fragment.updateEq()
        // The min marker is grey only at 0 and purple for any other value.
        fragment.binding.viewMinVirtualizer.setBackgroundColor(
            fragment.resources.getColor(
                if (progress == 0) R.color.grey_6 else R.color.app_purple_new,
                ApplicationGlobal.instance.theme
            )
        )
        // The max marker is purple only at exactly 100, so a value of 99 leaves it grey.
        fragment.binding.viewMaxVirtualizer.setBackgroundColor(
            fragment.resources.getColor(
                if (progress == 100) R.color.app_purple_new else R.color.grey_6,
                ApplicationGlobal.instance.theme
            )
        )
    }

}
