/*
 * A content provider registered under MediaStore.AUTHORITY that answers every query with the rows
 * install built, whatever the uri, selection or sort order. The install function copies the raw
 * clean_mode_1 tone into one file per title and adds a row for each file before registering the
 * provider. Inserts, deletes and updates change nothing.
 */
package evbetra.app.speakerlouder90

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

import java.io.File

/** The device's media store for tests: audio rows, each pointing at a real short tone file. */
class MediaStoreRows : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // Uses the projection, or else the first row's keys, or else no columns; a row with no
        // value for a column gives null.
        val columns = projection ?: rows.firstOrNull()?.keys?.toTypedArray() ?: emptyArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Shared across provider instances; each install replaces the rows.
         */
        private val rows = mutableListOf<Map<String, Any?>>()

        /** Puts songs with these titles on the device (newest first) and gives back their files. */
        fun install(vararg titles: String): List<File> {
            rows.clear()
            val app = RuntimeEnvironment.getApplication()
            val files = titles.mapIndexed { i, title ->
                File(app.filesDir, "song$i.wav").apply {
                    app.resources.openRawResource(R.raw.clean_mode_1).use { input -> outputStream().use { input.copyTo(it) } }
                    // IDs are 100+i and album IDs 10+i. DATE_ADDED is 1000−i, so three titles get
                    // 1000, 999 and 998, and the first is the newest.
                    rows += mapOf(
                        MediaStore.Audio.Media._ID to 100L + i, MediaStore.Audio.Media.SIZE to length(),
                        MediaStore.Audio.Media.DATA to path, MediaStore.Audio.Media.DATE_ADDED to 1000L - i,
                        MediaStore.Audio.Media.TITLE to title, MediaStore.Audio.Media.DISPLAY_NAME to "$title.wav",
                        MediaStore.Audio.Media.ALBUM to "Album", MediaStore.Audio.Media.ARTIST to "Artist $i",
                        MediaStore.Audio.Media.DURATION to 3000L, MediaStore.Audio.Media.ALBUM_ID to 10L + i
                    )
                }
            }
            // Registered only once the rows exist.
            Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
            return files
        }
    }
}
