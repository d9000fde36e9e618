package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the playlist at the given index, reloads the playlists and refreshes the UI on the main thread.
internal class AudioPlayerFragmentOpenDeleteDialogClosure1x1(
    private val fragment: AudioPlayerFragment,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.deletePlaylistSongs(fragment.playList!![index].id)
        if (AppDatabase.getAll().isEmpty()) {
            fragment.playList?.clear()
        } else {
            fragment.playList = AppDatabase.getAll()
        }
        withContext(Dispatchers.Main) {
            fragment.alertDialog?.dismiss()
            fragment.allPlaylistAdapter.loadData(fragment.playList!!)
        }
    }
}
