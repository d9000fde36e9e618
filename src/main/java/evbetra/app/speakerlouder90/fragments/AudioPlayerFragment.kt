/*
 * Shows the device's audio files and the saved playlists in two lists, and lets the user play a
 * track, open a playlist, create or delete a playlist, or add a track to a playlist through a
 * bottom sheet. Reading audio depends on READ_EXTERNAL_STORAGE. If it is already granted, loading
 * starts in onViewCreated; otherwise storagePermissionLauncher asks for it, and
 * settingDialogLauncher checks again after the user returns from the settings screen. Database and
 * media queries run on IO coroutines, and the results reach the adapters on the main thread. The
 * callbacks share listAudio, playList and alertDialog, and alertDialog holds only the most
 * recently created dialog.
 */
package evbetra.app.speakerlouder90.fragments

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.AllPlaylistAdapter
import evbetra.app.speakerlouder90.adapters.AudioListAdapter
import evbetra.app.speakerlouder90.bottomsheet.BottomSheetMusicFragment
import evbetra.app.speakerlouder90.databinding.DialogCreatePlaylistBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentAudioPlayerBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import evbetra.app.speakerlouder90.util.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayerFragment : BaseFragment() {
    private lateinit var binding: FragmentAudioPlayerBinding

    internal lateinit var audioAdapter: AudioListAdapter
    /**
     * Indexed by the row position that the more-option callback reports. It is filled only by
     * getAllAudioFile, so it stays empty until storage access is granted and loading finishes.
     */
    internal var listAudio: ArrayList<AudioDetailsModel> = ArrayList()

    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private lateinit var bottomSheetMusicFragment: BottomSheetMusicFragment
    internal lateinit var allPlaylistAdapter: AllPlaylistAdapter

    internal var alertDialog: AlertDialog? = null
    /**
     * Stays null until getAllPlayList finds at least one saved playlist. The more-option callback
     * treats null and empty the same way.
     */
    internal var playList: ArrayList<CreatePlaylistModel>?=null

    // Set once the permission manager has shown its own dialog
    private var dialogVisible=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAudioPlayerBinding.inflate(layoutInflater, container, false)
        firebaseEvent("audio_player_fragment")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioAdapter = AudioListAdapter()
        binding.recyclerAudioPlayer.adapter = audioAdapter

        audioAdapter.setSingleAudioPlayListener { position, _ ->

            AdMobUtil.screenOpenCount(
                requireActivity(),
                AudioPlayerFragmentOnViewCreatedClosure1x2(this@AudioPlayerFragment, position)
            )

        }

        // PermissionManager reports here when it shows its own dialog. The permission launchers
        // then skip their direct allPermissions call, and allPermissions runs from onCancel
        // instead when that dialog is cancelled.
        PermissionManager.setOpenPermissionDialog{
            dialogVisible=true
        }
        PermissionManager.setOnCancel{
            allPermissions()
        }

        allPlaylistAdapter = AllPlaylistAdapter()
        binding.recyclerPlayList.adapter = allPlaylistAdapter

        // Only the most recent dialog is kept in alertDialog, so the open one is dismissed before
        // the delete dialog replaces it.
        allPlaylistAdapter.setDeletePlaylist {
            alertDialog?.dismiss()
            openDeleteDialog(it)
        }

        allPlaylistAdapter.setSelectPlaylist {
            AdMobUtil.screenOpenCount(
                requireActivity(), AudioPlayerFragmentOnViewCreatedClosure5x2(this@AudioPlayerFragment, it)
            )
        }

        getAllPlayList()

        audioAdapter.setMoreOptionListener {
            val bundle = Bundle()
              // A missing or empty playlist set gives a toast instead of the bottom sheet. Both
              // branches log the same event name, and only the bundle key tells them apart.
              if (playList != null && playList!!.isNotEmpty()) {
                bundle.putString("audio_save_into_playlist_success", playList.toString())
                firebaseEvent("audio_save_into_playlist",bundle)

                bottomSheetMusicFragment =
                    BottomSheetMusicFragment( playList!!, listAudio[it]).apply {
                        show(requireActivity().supportFragmentManager, "class")
                    }

            } else {
                bundle.putString("audio_save_into_playlist_fail", playList.toString())
                firebaseEvent("audio_save_into_playlist",bundle)

                Toast.makeText(requireActivity(), "Create playlist first", Toast.LENGTH_SHORT)
                    .show()
            }
        }
  // When the permission is already granted, audio loads at once. Otherwise the request result
  // arrives in storagePermissionLauncher.
  if (PermissionManager.isPermissions(requireContext(),permissions)){
                firebaseEvent("get_all_audio_files")
                getAllAudioFile()
                allPermissions()

        }else{
      storagePermissionLauncher.launch(permissions)

        }
        binding.txtCreatePlaylist.setOnClickListener {
            alertDialog?.dismiss()
            openDialogCreatePlaylist()
        }

    }

    private fun openDeleteDialog(playlistId: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val deletePlaylistBinding = DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(deletePlaylistBinding.root)
        // Storing the dialog in alertDialog lets the Cancel button and the next dialog to open
        // dismiss it.
        alertDialog = builder.create()

        // A transparent window lets the inflated layout's own background set the dialog's shape.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        deletePlaylistBinding.txtTitle.text = resources.getString(R.string.delete_playlist)
        deletePlaylistBinding.txtDoYou.text =
            resources.getString(R.string.want_to_delete_playlist)

        deletePlaylistBinding.btnOk.setOnClickListener {
            // The delete work for playlistId runs on an IO coroutine when OK is pressed, and this
            // listener does not dismiss the dialog.
            CoroutineScope(Dispatchers.IO).launch(
                block = AudioPlayerFragmentOpenDeleteDialogClosure1x1(this@AudioPlayerFragment, playlistId)
            )
        }

        deletePlaylistBinding.btnCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }



    private fun getAllPlayList() {
        CoroutineScope(Dispatchers.IO).launch {
            // The query runs twice, and playList is assigned only when the result is non-empty. An
            // empty database therefore leaves playList as it was, which is null on first load, and
            // skips the main-thread step.
            if (AppDatabase.getAll().isNotEmpty()) {
                playList = AppDatabase.getAll()
                withContext(Dispatchers.Main, AudioPlayerFragmentGetAllPlayListClosure1x1(this@AudioPlayerFragment))
            }
        }
    }

    private fun openDialogCreatePlaylist() {
        val builder = AlertDialog.Builder(requireContext())
        val customLayout: DialogCreatePlaylistBinding? =
            DialogCreatePlaylistBinding.inflate(layoutInflater)
        builder.setView(customLayout?.root)
        alertDialog = builder.create()

        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        customLayout?.btnSave?.setOnClickListener {
            // The name is trimmed before the check, so a name made only of spaces, such as "   ",
            // is rejected with a toast and the dialog stays open.
            if (customLayout.edtCreatePlaylist.text.toString().trim().isEmpty()) {
                Toast.makeText(requireActivity(), resources.getString(R.string.fill_Playlist_name), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Both timestamps are read from the clock at save time, so a new playlist starts
                // with created and updated equal or nearly equal.
                val play = CreatePlaylistModel(
                    name = customLayout.edtCreatePlaylist.text.toString().trim(),
                    created = System.currentTimeMillis(),
                    updated = System.currentTimeMillis()
                )

                CoroutineScope(
                    Dispatchers.IO
                ).launch(block = AudioPlayerFragmentOpenDialogCreatePlaylistClosure1x1(play, this@AudioPlayerFragment))
            }

        }
        customLayout?.btnCancel?.setOnClickListener {
            firebaseEvent("create_playlist_fail")
            alertDialog?.dismiss()
        }
    }

    private fun getAllAudioFile() {
        // The application context is captured on the main thread, so the IO coroutine never calls
        // requireContext after the fragment might have detached.
        val context = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val audioFiles = AudioFileUtil.getAudioList(context, true)
            // The list is shown by the adapter: it changes on the main thread only
            withContext(Dispatchers.Main) {
                // Clearing and refilling the list changes the same list object in place instead of
                // replacing it.
                listAudio.clear()
                listAudio.addAll(audioFiles)
                AudioPlayerFragmentGetAllAudioFileClosure1x1(this@AudioPlayerFragment).invoke(this)
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is constructed, before it starts. This callback refers to settingDialogLauncher,
     * declared below, but it only runs later, after both properties exist.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionManager.isPermissions(requireActivity(),
                    permissions,
                    getString(R.string.storage_permission_msg),
                    settingDialogLauncher
                )) {
                getAllAudioFile()
                allPermissions()
            } else if (!dialogVisible) {
                allPermissions()
            }
        }

    private val settingDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Coming back from settings gives no permission result, so the permission is checked
            // again directly.
            if (PermissionManager.isPermissions(requireActivity(),permissions)) {
                getAllAudioFile()
                allPermissions()
            } else if(!dialogVisible){
                allPermissions()
            }
        }
}
