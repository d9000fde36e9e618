/*
 * Returns a new MusicFragment on each call, working as a no-argument fragment factory.
 */
package evbetra.app.reloudly.activities

import evbetra.app.speakerlouder90.fragments.MusicFragment

internal object NewHomeActivityMusicFragmentClosure2 : () -> MusicFragment {
    override fun invoke(): MusicFragment {
        return MusicFragment()
    }
}
