/*
 * A singleton function object that builds a new AudioPlayerFragment each time it is invoked.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.fragments.AudioPlayerFragment

internal object HomeActivityAudioPlayerFragmentClosure2 : () -> AudioPlayerFragment {

    override fun invoke(): AudioPlayerFragment {
        return AudioPlayerFragment()
    }
}
