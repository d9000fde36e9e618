/*
 * Runs as a coroutine body that adds one song to the current playlist and then rebuilds the
 * activity's shown song list from the database. The insert and both lookups run on the calling
 * dispatcher. Only the UI work moves to the main thread, where allAudioList, the adapter, the
 * binding and the dialog of the activity are rewritten.
 */
package evbetra.app.speakerlouder90.activities

import android.view.View
import android.widget.Toast
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.room.AddSongPlaylistModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SinglePlaylistActivityOpenAllMusicDialogClosure1x1(
    private val addAudio: AddSongPlaylistModel,
    private val activity: SinglePlaylistActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // true when the song could not be added because it is already in the playlist
        val isAlreadyAdded = !AppDatabase.addSongIntoPlaylist(addAudio)
        // Both lists are loaded before the thread switch, so the main-thread block only filters
        // lists already in memory.
        val audioList = AudioFileUtil.getAudioList(activity, false)
        val playlistSongs = AppDatabase.getPlaylistSong(activity.playListId)

        withContext(Dispatchers.Main) {
            if (isAlreadyAdded) {
                Toast.makeText(activity, "This song already add in this playlist", Toast.LENGTH_SHORT).show()
            } else {
                // On a duplicate the dialog stays open, and only a successful add closes it.
                activity.alertDialog?.dismiss()
                Toast.makeText(activity, "This song add into playlist", Toast.LENGTH_SHORT).show()
                // When either list is empty, allAudioList is not cleared here and keeps its
                // earlier entries.
                if (audioList.isNotEmpty() && playlistSongs.isNotEmpty()) {
                    activity.allAudioList.clear()
                    for (i in audioList.indices) {
                        for (j in playlistSongs.indices) {
                            // Keeps each device song whose id matches a playlist row, once per
                            // matching row, in device-list order. For example, device songs
                            // [A,B,C] and playlist ids [C,A] give [A,C].
                            if (audioList[i].id != null && audioList[i].id == playlistSongs[j].audioId) {
                                activity.allAudioList.add(audioList[i])
                            }
                        }
                    }
                }

                if (activity.allAudioList.isNotEmpty()) {
                    activity.binding.progress.visibility = View.GONE
                    activity.adapter.loadData(activity.allAudioList)
                    activity.binding.txtNoSong.text = ""
                } else {
                    activity.binding.progress.visibility = View.GONE
                    activity.binding.txtNoSong.text = activity.resources.getString(R.string.no_songs)
                }
            }
        }
    }
}
