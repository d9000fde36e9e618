package evbetra.app.speakerlouder90.fragments

import android.content.Intent
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.music_player.PlayerService

internal class AudioPlayerFragmentOnViewCreatedClosure1x2(
    private val fragment: AudioPlayerFragment,
    private val position: Int
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        fragment.firebaseEvent("play_music_from_audio_player")
        // The track list reaches the player through static PlayerService.audioList. Only the
        // position goes in the intent, as a String under "clickPosition".
        PlayerService.audioList = fragment.listAudio
        val intent = Intent(fragment.requireActivity(), CurrentMusicPlayerActivity::class.java).putExtra("clickPosition", position.toString())
        // CLEAR_TOP with SINGLE_TOP reuses an existing CurrentMusicPlayerActivity in the task and
        // delivers this intent to its onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        fragment.startActivity(intent)
    }
}
