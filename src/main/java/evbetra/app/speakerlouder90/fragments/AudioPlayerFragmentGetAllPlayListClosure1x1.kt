package evbetra.app.speakerlouder90.fragments

import kotlinx.coroutines.CoroutineScope

// Hands the loaded playlists to the playlist adapter, or an empty list if none are loaded.
internal class AudioPlayerFragmentGetAllPlayListClosure1x1(
    private val fragment: AudioPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.allPlaylistAdapter.loadData(fragment.playList ?: ArrayList())
    }
}
