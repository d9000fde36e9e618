/*
 * Discards its Boolean argument and has the held fragment run updateMusicBars, then updateVolume.
 */
package evbetra.app.speakerlouder90.fragments

internal class BoostFragmentOnCreateViewClosure3x2(private val fragment: BoostFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.updateMusicBars()
        fragment.updateVolume()
    }
}
