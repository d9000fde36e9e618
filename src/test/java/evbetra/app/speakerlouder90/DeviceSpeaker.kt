/*
 * The install function hooks Robolectric's media player. Each file descriptor becomes a
 * "wav@offset" key, paired with a duration read from its WAV header. The media info provider
 * answers with that duration, and a create listener records each player.
 */
package evbetra.app.speakerlouder90

import android.media.MediaPlayer

import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The test device's media player knows how long a WAV file plays (Robolectric's needs to be told),
 * and keeps the players the app creates.
 */
object DeviceSpeaker {
    val players = mutableListOf<MediaPlayer>()

    fun install() {
        players.clear()
        val durations = mutableMapOf<String, Int>()
        DataSource.setFileDescriptorTransform { fd, offset ->
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            FileInputStream(fd).channel.read(header, offset)
            // Data size at byte 40 divided by byte rate at byte 28; for example, 88,200 bytes at
            // 44,100 bytes per second gives 2000 ms.
            val durationMs = (header.getInt(40).toLong() * 1000 / header.getInt(28)).toInt()
            "wav@$offset".also { durations[it] = durationMs }
        }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            durations.entries.firstOrNull { DataSource.toDataSource(it.key) == source }?.let { ShadowMediaPlayer.MediaInfo(it.value, 0) }
        }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    fun sourceOf(player: MediaPlayer): DataSource = org.robolectric.Shadows.shadowOf(player).dataSource
}
