/*
 * A singleton function object that builds a new MusicFragment each call.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.fragments.MusicFragment

internal object HomeActivityMusicFragmentClosure2 : () -> MusicFragment {

    override fun invoke(): MusicFragment {
        return MusicFragment()
    }
}
