/*
 * Coroutine body that refills the all-music dialog adapter from the activity's audioList. It skips
 * the call when that list is empty, so the adapter keeps what it had.
 */
package evbetra.app.speakerlouder90.activities

import kotlinx.coroutines.CoroutineScope

internal class SinglePlaylistActivityOpenAllMusicDialogClosure2x1(
    private val activity: SinglePlaylistActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.audioList.isNotEmpty()) {
            activity.allMusicAdapter?.loadData(activity.audioList)
        }
    }
}
