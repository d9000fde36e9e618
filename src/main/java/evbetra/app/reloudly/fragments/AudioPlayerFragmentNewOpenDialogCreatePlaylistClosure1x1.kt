/*
 * Implements the suspend (CoroutineScope) -> Unit function type so that a coroutine builder can
 * run it. The failure report runs on the main thread before the reload, and the dialog closes only
 * after the reload.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a new playlist, reloads the stored playlists and refreshes the playlist list on the main thread.
 */
internal class AudioPlayerFragmentNewOpenDialogCreatePlaylistClosure1x1(
    private val item: CreatePlaylistModel,
    private val fragment: AudioPlayerFragmentNew
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // True when create reports that saving failed.
        val isFailure = !AppDatabase.create(item)

        withContext(Dispatchers.Main, AudioPlayerFragmentNewOpenDialogCreatePlaylistClosure1x1x1(isFailure, fragment))

        // An empty store leaves playList unchanged, so playList must already be non-null for the
        // adapter call.
        if (AppDatabase.getAll().isNotEmpty()) {
            fragment.playList = AppDatabase.getAll()
        }
        withContext(Dispatchers.Main) {
            fragment.alertDialog?.dismiss()
            fragment.allPlaylistAdapter.loadData(fragment.playList!!)
        }
    }
}
