/*
 * Picks, once when Permissions is first used, the runtime permissions the app requests for its
 * media, by Android version.
 */
package evbetra.app.speakerlouder90.util

import android.Manifest
import android.os.Build

object Constants {
    object Permissions {
        /** The media permissions the app needs to list and play the device's audio. */
        val PERMISSIONS_MEDIA: Array<String> = when {
            // API 33 and up asks for audio plus notifications; 30 to 32 only for read; older
            // versions for read and write.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else ->
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
