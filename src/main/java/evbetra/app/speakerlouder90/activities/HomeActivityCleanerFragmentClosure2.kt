/*
 * A singleton function object that creates a fresh SpeakerCleanFragment each time it is invoked.
 */
package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.fragments.SpeakerCleanFragment

internal object HomeActivityCleanerFragmentClosure2 : () -> SpeakerCleanFragment {

    override fun invoke(): SpeakerCleanFragment {
        return SpeakerCleanFragment()
    }
}
