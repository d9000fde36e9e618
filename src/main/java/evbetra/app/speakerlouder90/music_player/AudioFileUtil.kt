/*
 * Reads the device's audio rows from the media store into AudioDetailsModel objects and keeps the
 * last list read in the shared cachedList; getAlbumArt turns a row's albumId into a cover URI.
 * Both returns hand out a new ArrayList, so adding or removing items in a returned list never
 * changes the cache.
 */
package evbetra.app.speakerlouder90.music_player

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import evbetra.app.speakerlouder90.models.AudioDetailsModel

/** Album cover of an album in the media store. */
fun getAlbumArt(albumId: Long): Uri =
    ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)

object AudioFileUtil {
    private var cachedList: ArrayList<AudioDetailsModel>? = null

    /**
     * The device's audio from the media store, newest first. [isRefresh] reads the media store
     * again; otherwise the list read last is given, so positions stay the same between screens.
     */
    fun getAudioList(context: Context, isRefresh: Boolean): ArrayList<AudioDetailsModel> {
        // Only a non-null cache with isRefresh false returns early, so the first call always
        // queries.
        cachedList?.takeIf { !isRefresh }?.let { return ArrayList(it) }
        val list = arrayListOf<AudioDetailsModel>()
        // The cursor is read by position below, so this order fixes the indices: _ID is 0 and
        // ALBUM_ID is 9; change both together.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID
        )
        // query can return null, which skips the loop and caches an empty list; use closes the
        // cursor when reading ends.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(
                    AudioDetailsModel(
                        id = cursor.getLong(0),
                        size = cursor.getLong(1),
                        path = cursor.getString(2),
                        dateCreated = cursor.getLong(3),
                        title = cursor.getString(4),
                        displayName = cursor.getString(5),
                        album = cursor.getString(6),
                        artist = cursor.getString(7),
                        duration = cursor.getLong(8),
                        albumId = cursor.getLong(9)
                    )
                )
            }
        }
        // An empty result is cached too, so only a call with isRefresh queries again.
        cachedList = list
        return ArrayList(list)
    }
}
