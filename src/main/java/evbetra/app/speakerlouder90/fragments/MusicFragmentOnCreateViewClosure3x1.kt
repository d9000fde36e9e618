/*
 * After a 200 ms pause, this switches to the main thread and disables the play toggle. It then
 * asks the fragment's permission manager for notification-listener access, using request code 104.
 * The result decides whether systemVol's play/pause state is flipped directly, or only after
 * checking that player text is available. The class implements a suspend function type that takes
 * a CoroutineScope, so it can be passed wherever such a block is expected.
 */
package evbetra.app.speakerlouder90.fragments

import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Handles a delayed toggle action for music play/pause.
 * Waits briefly, then checks notification listener permission and
 * player info availability on the main thread before toggling.
 */
internal class MusicFragmentOnCreateViewClosure3x1(
    private val fragment: MusicFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        // The delay runs off the main thread, but binding and view changes must happen on the main
        // thread, so that work is placed inside this block.
        withContext(Dispatchers.Main) {
            // Only the not-granted branch re-enables the toggle in this method.
            fragment.binding.togglePlay.isEnabled = false
            fragment.binding.togglePlay.isClickable = false

            if (fragment.permissionManager.requestNotificationListen(
                    fragment.requireActivity(),
                    fragment.getString(R.string.pm_notification),
                    104,
                    NotificationListener::class.java,
                    fragment.permissionCallback
                )
            ) {
                // An empty getText result unchecks the toggle and exits without changing
                // playPause, so the toggle stays disabled.
                if (fragment.systemVol.getText(fragment.requireActivity()).isEmpty()) {
                    fragment.binding.togglePlay.isChecked = false
                    return@withContext
                }

                // Both branches flip playPause, but only the checked branch reports a click to
                // AdMobUtil.
                if (fragment.binding.togglePlay.isChecked) {
                    AdMobUtil.buttonClickCount(fragment.requireActivity())
                    fragment.systemVol.setPlayPause(!fragment.systemVol.playPause, fragment.requireActivity())
                } else {
                    fragment.systemVol.setPlayPause(!fragment.systemVol.playPause, fragment.requireActivity())
                }
            } else {
                fragment.systemVol.setPlayPause(!fragment.systemVol.playPause, fragment.requireActivity())
                fragment.binding.togglePlay.isEnabled = true
                fragment.binding.togglePlay.isClickable = true
                fragment.binding.togglePlay.isChecked = false
            }
        }
    }
}
