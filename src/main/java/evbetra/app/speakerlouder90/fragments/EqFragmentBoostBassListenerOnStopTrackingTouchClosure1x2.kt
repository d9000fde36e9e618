/*
 * Ignores its Boolean argument and asks the owning fragment to update volume.
 */
package evbetra.app.speakerlouder90.fragments

internal class EqFragmentBoostBassListenerOnStopTrackingTouchClosure1x2(private val owner: EqFragment) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        owner.updateVolume()
    }
}
