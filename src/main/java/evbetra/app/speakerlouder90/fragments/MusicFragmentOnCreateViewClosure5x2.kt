package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener

/**
 * Requests notification listener permission for next track control.
 * If it is already granted, performs the next action on the media playback system.
 */
internal class MusicFragmentOnCreateViewClosure5x2(
    private val fragment: MusicFragment,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        // The `granted` argument is ignored. Request code 104 is the one the other music controls
        // use.
        if (fragment.permissionManager.requestNotificationListen(
                fragment.requireActivity(),
                fragment.getString(R.string.pm_notification),
                104,
                NotificationListener::class.java,
                fragment.permissionCallback
            )
        ) {
            fragment.systemVol.next(fragment.requireActivity())
        }
        // The refresh runs whether or not the skip happened.
        fragment.updateMusic()
    }
}
