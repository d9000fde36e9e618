/*
 * Returns the system display's height in pixels from Resources.getSystem() metrics.
 */
package evbetra.app.speakerlouder90.services

import android.content.res.Resources

internal object SoundServiceDisplayHeightClosure2 : () -> Int {
    override fun invoke(): Int = Resources.getSystem().displayMetrics.heightPixels
}
