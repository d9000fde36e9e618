package evbetra.app.speakerlouder90.fragments

import kotlinx.coroutines.CoroutineScope

// Hands the loaded audio files to the audio list adapter.
internal class AudioPlayerFragmentGetAllAudioFileClosure1x1(
    private val fragment: AudioPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.audioAdapter.loadData(fragment.listAudio)
    }
}
