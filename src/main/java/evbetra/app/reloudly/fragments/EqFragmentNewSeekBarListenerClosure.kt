/*
 * Applies each equalizer slider change: logs it, starts the sound service with the fragment's
 * volume and unmutes the equalizer. It then writes the progress into the band whose slider id
 * matched and calls updateEq on the fragment.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.ui.EqSeekBar
import evbetra.app.speakerlouder90.util.AppMethods

class EqFragmentNewSeekBarListenerClosure(private val fragment: EqFragmentNew) :
    EqSeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: EqSeekBar) {
        fragment.log("seekBarListener : onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(seekBar: EqSeekBar) {
        fragment.log("seekBarListener : onStopTrackingTouch")
    }

    override fun onProgressChanged(
        seekBar: EqSeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        fragment.log("seekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
        AppMethods.startSoundService(
            fragment.requireActivity(),
            fragment.systemVol
        )
        // Any slider movement clears mute, whether or not fromUser is true.
        fragment.systemEq.mute = false
        // Bands are indexed 0 to 4, from seekEq1 to seekEq5. A slider with any other id changes no
        // band, but the service start above and updateEq below still run.
        when (seekBar.id) {
            fragment.binding.seekEq1.id -> {
                fragment.systemEq.setCurrentEq(0, progress)
            }
            fragment.binding.seekEq2.id -> {
                fragment.systemEq.setCurrentEq(1, progress)
            }
            fragment.binding.seekEq3.id -> {
                fragment.systemEq.setCurrentEq(2, progress)
            }
            fragment.binding.seekEq4.id -> {
                fragment.systemEq.setCurrentEq(3, progress)
            }
            fragment.binding.seekEq5.id -> {
                fragment.systemEq.setCurrentEq(4, progress)
            }
        }
        fragment.updateEq()
    }
}
