/*
 * Coroutine body that removes the song at a given position from the current playlist and redraws
 * the list. The delete and both reads run on the caller's dispatcher. Then the list is rebuilt
 * from the device songs that still match playlist rows, the dialog is closed and the adapter is
 * reloaded.
 */
package evbetra.app.speakerlouder90.activities

import android.view.View
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SinglePlaylistActivityOpenDeleteDialogClosure1x1(
    private val activity: SinglePlaylistActivity,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // index must lie within allAudioList, which is read here off the main thread, and a null
        // id is passed on as 0L.
        val id = activity.allAudioList[index].id
        AppDatabase.deleteSongFromPlaylist(activity.playListId, id ?: 0L)

        val audioList = AudioFileUtil.getAudioList(activity, false)
        val playlistSongs = AppDatabase.getPlaylistSong(activity.playListId)

        // The list is shown by the adapter: it changes on the main thread only
        withContext(Dispatchers.Main) {
            if (audioList.isNotEmpty() && playlistSongs.isNotEmpty()) {
                activity.allAudioList.clear()
                for (i in audioList.indices) {
                    for (j in playlistSongs.indices) {
                        if (audioList[i].id == playlistSongs[j].audioId) {
                            activity.allAudioList.add(audioList[i])
                        }
                    }
                }
            } else {
                // When the playlist is now empty, the list is cleared, so the removed song does
                // not stay on screen.
                activity.allAudioList.clear()
            }

            activity.alertDialog?.dismiss()
            if (activity.allAudioList.isNotEmpty()) {
                activity.binding.progress.visibility = View.GONE
                activity.adapter.loadData(activity.allAudioList)
                activity.binding.txtNoSong.text = ""
            } else {
                activity.binding.progress.visibility = View.GONE
                activity.binding.txtNoSong.text = activity.resources.getString(R.string.no_songs)
                // The empty list is still handed to the adapter so that its rows are dropped,
                // unlike the add path, which skips this.
                activity.adapter.loadData(activity.allAudioList)
            }
        }
    }
}
