/*
 * Shadows that give Equalizer and BassBoost their default parameters: the level range, each band's
 * level and centre frequency, and the bass strength. Parameters arrive as ByteBuffers. The helpers
 * build buffers in native order and rewind them, so ByteBuffer.equals, which compares the
 * remaining bytes, can match a request by its content.
 */
package evbetra.app.speakerlouder90

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer

import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowEqualizer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// The audio effects of the test device (Robolectric's only know the number of bands):
// a 5-band equalizer of -15..+15 dB and a bass boost, as a phone has them.

private fun key(vararg ints: Int): ByteBuffer =
    ByteBuffer.allocate(ints.size * 4).order(ByteOrder.nativeOrder()).apply { ints.forEach { putInt(it) } }.rewind() as ByteBuffer

/**
 * Packs each value as a 16-bit short.
 */
private fun shorts(vararg values: Int): ByteBuffer =
    ByteBuffer.allocate(values.size * 2).order(ByteOrder.nativeOrder()).apply { values.forEach { putShort(it.toShort()) } }.rewind() as ByteBuffer

/**
 * A single 32-bit value, encoded the same way as a key.
 */
private fun int(value: Int): ByteBuffer = key(value)

@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    override fun getDefaultParameter(parameter: ByteBuffer): java.util.Optional<ByteBuffer> {
        // Equalizer levels are in millibels, so -1500..1500 is the ±15 dB range.
        if (parameter == key(Equalizer.PARAM_LEVEL_RANGE)) return java.util.Optional.of(shorts(-1500, 1500))
        for (band in 0 until 5) {
            // Each band starts flat.
            if (parameter == key(Equalizer.PARAM_BAND_LEVEL, band)) return java.util.Optional.of(shorts(0))
            // Centre frequencies are reported in milliHertz; 60_000, for example, is 60 Hz.
            if (parameter == key(Equalizer.PARAM_CENTER_FREQ, band)) return java.util.Optional.of(int(CENTER_FREQUENCIES[band]))
        }
        return super.getDefaultParameter(parameter)
    }

    companion object {
        private val CENTER_FREQUENCIES = intArrayOf(60_000, 230_000, 910_000, 3_600_000, 14_000_000)
    }
}

@Implements(BassBoost::class)
class DeviceBassBoost : ShadowAudioEffect() {
    /**
     * Bass strength starts at 0; other requests fall through to Robolectric.
     */
    override fun getDefaultParameter(parameter: ByteBuffer): java.util.Optional<ByteBuffer> =
        if (parameter == key(BassBoost.PARAM_STRENGTH)) java.util.Optional.of(shorts(0))
        else super.getDefaultParameter(parameter)
}
