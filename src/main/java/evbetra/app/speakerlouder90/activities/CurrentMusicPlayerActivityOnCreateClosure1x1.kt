package evbetra.app.speakerlouder90.activities

import kotlinx.coroutines.CoroutineScope

// Coroutine body started from onCreate; it sets up the UI.
internal class CurrentMusicPlayerActivityOnCreateClosure1x1(
    private val activity: CurrentMusicPlayerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // setUpUI runs on the dispatcher of whichever coroutine invokes this body.
        activity.setUpUI()
    }
}
