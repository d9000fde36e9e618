/*
 * Shows a bottom sheet that lists the given playlists and adds the given audio to whichever one
 * the user taps. onCreateView inflates the layout, attaches a PlaylistBottomAdapter to the
 * recycler and sets its selectPlaylist callback before loading the list into it. The callback
 * builds an AddSongPlaylistModel from the audio and the tapped playlist, saves it on the IO
 * dispatcher, then returns to the main thread to show a toast and close the sheet.
 */
package evbetra.app.speakerlouder90.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evbetra.app.speakerlouder90.adapters.PlaylistBottomAdapter
import evbetra.app.speakerlouder90.databinding.DialogBottomSheetMusicBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.room.AddSongPlaylistModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetMusicFragment(val playList: ArrayList<CreatePlaylistModel>,
    val audioDetailsModel: AudioDetailsModel
) : BottomSheetDialogFragment() {

    private var binding: DialogBottomSheetMusicBinding? = null
    private var adapter: PlaylistBottomAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetMusicBinding.inflate(inflater, container, false).apply {
            adapter = PlaylistBottomAdapter()
            recyclerPlayList.adapter = adapter
        }

        // pos indexes playList directly, so this relies on the adapter being loaded with this same
        // list (see loadData below). A null audio id falls back to 0 and a null path to an empty
        // string.
        adapter?.selectPlaylist = { pos ->
            val model = AddSongPlaylistModel(
                audioId = audioDetailsModel.id ?: 0,
                path = audioDetailsModel.path ?: "",
                playListId = playList[pos].id,
                created = System.currentTimeMillis(),
                updated = System.currentTimeMillis()
            )

            CoroutineScope(Dispatchers.IO).launch {
                // false means the song was already in the chosen playlist
                val isAlreadyAdded = !AppDatabase.addSongIntoPlaylist(model)

                // Toasts and dismiss touch the UI, so they must run on the main thread rather than
                // the IO thread that did the save.
                withContext(Dispatchers.Main) {
                    // The sheet may have been closed while the song was being saved
                    val context = context ?: return@withContext
                    if (isAlreadyAdded) {
                        Toast.makeText(
                            context,
                            "This song already added in this playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            "This song add into playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Runs in both branches, so one tap always closes the sheet, whether or not
                    // the song was newly added.
                    dismiss()
                }
            }
        }
        adapter?.loadData(playList)
        // binding was assigned above in this same call, so the non-null assertion holds here.
        return binding?.root!!
    }
}
