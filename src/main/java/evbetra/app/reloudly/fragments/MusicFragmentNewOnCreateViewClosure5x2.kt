package evbetra.app.reloudly.fragments

import evbetra.app.reloudly.activities.NewHomeActivity

internal class MusicFragmentNewOnCreateViewClosure5x2(
    private val fragment: MusicFragmentNew
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (!fragment.isNotificationPermission()) {
            fragment.openBottomSheet()
        } else {
            fragment.systemVol.next(fragment.requireActivity() as NewHomeActivity)
        }
        fragment.updateMusic()
    }
}
