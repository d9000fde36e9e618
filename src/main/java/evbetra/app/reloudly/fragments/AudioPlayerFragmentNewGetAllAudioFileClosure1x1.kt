package evbetra.app.reloudly.fragments

import kotlinx.coroutines.CoroutineScope

// Hands the loaded audio files to the audio list adapter.
internal class AudioPlayerFragmentNewGetAllAudioFileClosure1x1(
    private val fragment: AudioPlayerFragmentNew
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reads listAudio when invoked, not when built, so later reassignments are picked up.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.audioAdapter.loadData(fragment.listAudio)
    }
}
