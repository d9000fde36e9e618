/*
 * Handles the boost circular seek bar for EqFragmentNew. Each progress change starts the sound
 * service with the fragment's system volume, unmutes the equalizer and reapplies it. Touch drags
 * also store the value as the boost's current bass, sync the bass bar and update volume. Releasing
 * the bar hands a refresh of the music bars and volume to AdMobUtil.buttonClickCount.
 */
package evbetra.app.reloudly.fragments

import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods

class EqFragmentNewBoostSeekBarListenerClosure internal constructor(
  private val fragment: EqFragmentNew
) : CircularSeekBarNew.OnProgressChangeListener {

    override fun onStartTrackingTouch(seekBar: CircularSeekBarNew) {
        fragment.log("boostSeekBarListener : onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBarNew) {
        fragment.log("boostSeekBarListener : onStopTrackingTouch")

        // The refresh sits in the callback given to buttonClickCount, so when or whether it runs
        // depends on that utility.
        AdMobUtil.buttonClickCount(fragment.requireActivity()) {
            fragment.updateMusicBars()
            fragment.updateVolume()
        }
    }



    override fun onProgressChanged(seekBar: CircularSeekBarNew, progress: Int, fromUser: Boolean) {
        fragment.log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
        // requireActivity throws when the fragment is detached, so the isAdded check keeps late
        // callbacks from crashing.
        if (fragment.isAdded) {
            AppMethods.startSoundService(fragment.requireActivity(), fragment.systemVol)
        }

        // Any movement unmutes the equalizer, including changes not made by the user.
        fragment.systemEq.mute = false
        // Only touch-driven changes write currentBass and update volume; updateEq below still runs
        // for every change.
        if (fromUser) {
            fragment.systemBoost.currentBass = progress
            fragment.binding.boostBass.setProgress(fragment.systemBoost.currentBass)
            fragment.updateVolume()
        }

        fragment.updateEq()



        // Highlight the end markers when the boost is at its minimum or maximum
        fragment.binding.viewMinBass.setBackgroundColor(ApplicationGlobal.instance.applicationContext.resources.getColor(if (progress == 0) R.color.grey_6 else R.color.app_purple_new, ApplicationGlobal.instance.applicationContext.theme))
        fragment.binding.viewMaxBass.setBackgroundColor(ApplicationGlobal.instance.applicationContext.resources.getColor(if (progress == 100) R.color.app_purple_new else R.color.grey_6, ApplicationGlobal.instance.applicationContext.theme))
    }

}
