package evbetra.app.speakerlouder90

import android.media.AudioTrack
import android.os.SystemClock

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The test device's speaker plays in real time: Robolectric's AudioTrack counts every frame it is given
 * as played at once, which would end any song the moment it starts.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedMs = 0L
    /**
     * -1 means not playing; playedMs holds the time played before the last pause.
     */
    private var playingSince = -1L

    /**
     * Time played is the banked time plus the current run, if there is one.
     */
    private fun elapsedMs() = playedMs + if (playingSince >= 0) SystemClock.elapsedRealtime() - playingSince else 0

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), elapsedMs() * track.sampleRate / 1000).toInt()

    @Implementation
    override fun play() {
        super.play()
        // A second play() while already playing keeps the earlier start time.
        if (playingSince < 0) playingSince = SystemClock.elapsedRealtime()
    }

    @Implementation
    fun pause() {
        // Pausing banks the elapsed time and freezes the position.
        playedMs = elapsedMs()
        playingSince = -1
    }
}
