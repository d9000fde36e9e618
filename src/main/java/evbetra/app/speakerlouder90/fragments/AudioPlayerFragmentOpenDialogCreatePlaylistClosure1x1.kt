/*
 * Runs as a suspend block that stores the playlist with AppDatabase.create, then on the main
 * thread hands the negated success flag to
 * AudioPlayerFragmentOpenDialogCreatePlaylistClosure1x1x1. It then reloads the list into the
 * fragment and updates its dialog and adapter on the main thread.
 */
package evbetra.app.speakerlouder90.fragments

import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the new playlist, reloads all playlists and refreshes the playlist adapter.
internal class AudioPlayerFragmentOpenDialogCreatePlaylistClosure1x1(
    private val item: CreatePlaylistModel,
    private val fragment: AudioPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val success = AppDatabase.create(item)
        withContext(Dispatchers.Main, AudioPlayerFragmentOpenDialogCreatePlaylistClosure1x1x1(!success, fragment))
        // When the database returns no playlists, playList keeps its earlier value instead of
        // being set to an empty list.
        if (AppDatabase.getAll().isNotEmpty()) fragment.playList = AppDatabase.getAll()
        withContext(Dispatchers.Main) {
            fragment.alertDialog?.dismiss()
            // playList must already be non-null here, either from the reload above or from an
            // earlier assignment.
            fragment.allPlaylistAdapter.loadData(fragment.playList!!)
        }
    }
}
