/*
 * Shrinks the image by SCALE and blurs it with two one-dimensional box passes, rows then columns,
 * into a pooled bitmap of the small size; outWidth and outHeight are not read. ID alone drives the
 * cache key, equals and hashCode, so Glide treats every instance as the same transformation.
 */
package evbetra.app.speakerlouder90.util

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/** Glide transformation that blurs the cover image behind the player (box blur on a scaled-down copy). */
class BlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A 1000×600 image becomes 250×150; coerceAtLeast keeps a side shorter than 4 pixels at 1
        // instead of 0.
        val width = (toTransform.width / SCALE).coerceAtLeast(1)
        val height = (toTransform.height / SCALE).coerceAtLeast(1)
        val bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        blur(pixels, width, height, 1, width)
        blur(pixels, height, width, width, 1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /** Averages each pixel with its [RADIUS] neighbours along one direction. */
    private fun blur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Copying the line first makes each average use this pass's input, not pixels already
            // overwritten.
            for (i in 0 until length) line[i] = pixels[l * lineStep + i * step]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges and n counts what is in it: 9 pixels at i =
                // 0, 17 in the middle.
                for (k in maxOf(0, i - RADIUS)..minOf(length - 1, i + RADIUS)) {
                    val c = line[k]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; n++
                }
                pixels[l * lineStep + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val ID = "evbetra.app.speakerlouder90.util.BlurTransformation"
        private const val SCALE = 4
        private const val RADIUS = 8
    }
}
