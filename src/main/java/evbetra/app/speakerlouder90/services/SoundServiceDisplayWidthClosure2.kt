/*
 * Returns the system display's width in pixels from system resources.
 */
package evbetra.app.speakerlouder90.services

import android.content.res.Resources

internal object SoundServiceDisplayWidthClosure2 : () -> Int {
    override fun invoke(): Int = Resources.getSystem().displayMetrics.widthPixels
}
