/*
 * Boolean callback, argument unused, that either opens the bottom sheet or calls
 * systemVol.previous.
 */
package evbetra.app.reloudly.fragments

internal class MusicFragmentNewOnCreateViewClosure4x2(
    private val fragment: MusicFragmentNew
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (!fragment.isNotificationPermission()) {
            fragment.openBottomSheet()
        } else {
            fragment.systemVol.previous(fragment.requireActivity())
        }
        // This runs after either branch, so the display refreshes even when only the sheet opened.
        fragment.updateMusic()
    }
}
