/*
 * Callback that ignores its Boolean argument and refreshes the fragment's music bars, then its
 * volume.
 */
package evbetra.app.reloudly.fragments

internal class BoostFragmentNewVolSeekBarListenerOnStopTrackingTouchClosure1x2(
    private val fragment: BoostFragmentNew
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.updateMusicBars()
        fragment.updateVolume()
    }
}
