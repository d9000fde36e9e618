/*
 * A relative-mode volume provider that only logs each adjustment direction (-1, 0 or 1) through
 * the service. It does not call setCurrentVolume.
 */
package evbetra.app.speakerlouder90.services

import androidx.media.VolumeProviderCompat

class SoundServiceVolumeProviderClosure2x1(
    private val service: SoundService, maxVolume: Int, currentVolume: Int
) : VolumeProviderCompat(VOLUME_CONTROL_RELATIVE, maxVolume, currentVolume) {

    override fun onAdjustVolume(direction: Int) {
        when (direction) {
            -1 -> service.log("onAdjustVolume : volume down")
             0 -> service.log("onAdjustVolume : volume button released")
             1 -> service.log("onAdjustVolume : volume up")
        }
    }
}
