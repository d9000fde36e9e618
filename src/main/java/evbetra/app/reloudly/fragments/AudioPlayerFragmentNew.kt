/*
 * Shows the device's audio files and the saved playlists in two lists, once the media permissions
 * are granted. onViewCreated wires both adapters, then either loads audio at once or asks for
 * permissions; both result launchers lead to getAllAudioFile and allPermissions when the grant
 * succeeds. Playlists are read from the database on an IO coroutine into playList, which the
 * more-option menu later needs to open the bottom sheet. The create and delete dialogs share the
 * one alertDialog field, so each opener dismisses whatever dialog is showing first.
 */
package evbetra.app.reloudly.fragments

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.AllPlaylistAdapter
import evbetra.app.speakerlouder90.adapters.AudioListAdapter
import evbetra.app.speakerlouder90.bottomsheet.BottomSheetMusicFragment
import evbetra.app.speakerlouder90.databinding.DialogCreatePlaylistBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentAudioPlayerNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import evbetra.app.speakerlouder90.util.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayerFragmentNew : BaseFragment() {
    private lateinit var binding: FragmentAudioPlayerNewBinding
    private lateinit var bottomSheetMusicFragment: BottomSheetMusicFragment
    /**
     * Set to true by PermissionManager's open-dialog callback; while true, a denied result does
     * not call allPermissions again from either launcher.
     */
    private var dialogVisible = false
    lateinit var allPlaylistAdapter: AllPlaylistAdapter

    /**
     * Holds whichever create or delete dialog was opened last; each open replaces the reference.
     */
    var alertDialog: AlertDialog? = null
    lateinit var audioAdapter: AudioListAdapter

    /**
     * Chosen by API level: Android 13 and up ask for audio media and notifications, Android 11 and
     * 12 only read storage, older versions read and write storage. Example: on API 31 the array is
     * just READ_EXTERNAL_STORAGE.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        arrayOf(READ_MEDIA_AUDIO, POST_NOTIFICATIONS)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        arrayOf(READ_EXTERNAL_STORAGE)
    } else {
        arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The more-option callback indexes into this list with the value it receives, so it is only
     * cleared and refilled on the main thread.
     */
    var listAudio = arrayListOf<AudioDetailsModel>()
    /**
     * Stays null until getAllPlayList finds at least one stored playlist; the more-option menu
     * treats null and empty alike.
     */
    var playList : ArrayList<CreatePlaylistModel>? = null

    /**
     * Registered as a field initializer because the result API requires registration before the
     * fragment is started. On a grant it loads audio and calls allPermissions; on a denial it
     * calls allPermissions only while no permission dialog is marked visible.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (PermissionManager.isPermissions(requireActivity(), it, getString(R.string.storage_permission_msg), settingDialogLauncher)) {
            getAllAudioFile()
            allPermissions()
        } else if (!dialogVisible) {
            allPermissions()
        }
    }

    /**
     * Declared after storagePermissionLauncher but only read inside its callback, which runs after
     * construction, so the reference is set by then. This contract returns no grant map, so the
     * current grant state is checked again here.
     */
    private val settingDialogLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (PermissionManager.isPermissions(requireActivity(), permissions)) {
            getAllAudioFile()
            allPermissions()
        } else if (!dialogVisible) {
            allPermissions()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAudioPlayerNewBinding.inflate(inflater, container, false)
        firebaseEvent("audio_player_fragment")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because they are attached to the binding inflated for this view.
        audioAdapter =  AudioListAdapter()
        binding.recyclerAudioPlayer.adapter = audioAdapter
        // A tap passes the tapped position on through screenOpenCount; the second callback
        // argument is ignored.
        audioAdapter.setSingleAudioPlayListener { position, _ ->
            AdMobUtil.screenOpenCount(requireActivity(), AudioPlayerFragmentNewOnViewCreatedClosure1x2(this, position))
        }
        // Marks that a permission dialog is up, which keeps the launchers from calling
        // allPermissions again on a denial.
        PermissionManager.setOpenPermissionDialog {
            dialogVisible = true
        }
        // Cancelling that dialog goes straight on to allPermissions.
        PermissionManager.setOnCancel {
            allPermissions()
        }
        allPlaylistAdapter = AllPlaylistAdapter()
        binding.recyclerPlayList.adapter = allPlaylistAdapter
        allPlaylistAdapter.setDeletePlaylist {
            alertDialog?.dismiss()
            openDeleteDialog(it)
        }
        // Opening a playlist needs the same permissions as the audio list; without them only the
        // request is made and the playlist is not opened in this call.
        allPlaylistAdapter.setSelectPlaylist {
            if (PermissionManager.isPermissions(requireContext(), permissions)) {
                AdMobUtil.screenOpenCount(requireActivity(), AudioPlayerFragmentNewOnViewCreatedClosure5x2(this, it))
            } else {
                storagePermissionLauncher.launch(permissions)
            }
        }
        // Until this IO read finishes, playList is still null and the more-option menu shows the
        // toast.
        getAllPlayList()
        audioAdapter.setMoreOptionListener {
            val bundle = Bundle()
            // Example: with no saved playlists, playList stays null, isNullOrEmpty is true and
            // only the toast shows.
            if (!playList.isNullOrEmpty()) {
                bundle.putString("audio_save_into_playlist_success", playList.toString())
                firebaseEvent("audio_save_into_playlist", bundle)
                // The non-null assertion holds because this branch is only reached when playList
                // is neither null nor empty.
                bottomSheetMusicFragment = BottomSheetMusicFragment(playList!!, listAudio[it])
                bottomSheetMusicFragment.show(requireActivity().supportFragmentManager, "class")
            } else {
                bundle.putString("audio_save_into_playlist_fail", playList.toString())
                firebaseEvent("audio_save_into_playlist", bundle)
                Toast.makeText(ApplicationGlobal.instance.applicationContext, "Create playlist first", Toast.LENGTH_SHORT).show()
            }
        }
        // The first load happens here when permissions are already granted; otherwise the launcher
        // callback performs it.
        if (PermissionManager.isPermissions(requireContext(), permissions)) {
            firebaseEvent("get_all_audio_files")
            getAllAudioFile()
            allPermissions()
        } else {
            storagePermissionLauncher.launch(permissions)
        }
        binding.txtCreatePlaylist.setOnClickListener {
            alertDialog?.dismiss()
            openDialogCreatePlaylist()
        }
    }

    /**
     * The position is passed unchanged to the delete coroutine; the OK handler itself does not
     * dismiss the dialog.
     */
    private fun openDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val bindingDelete = DialogDeletePlaylistBinding.inflate(layoutInflater)

        builder.setView(bindingDelete.root)
        alertDialog = builder.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog?.show()
        bindingDelete.txtTitle.text = resources.getString(R.string.delete_playlist)
        bindingDelete.txtDoYou.text = resources.getString(R.string.want_to_delete_playlist)
        bindingDelete.btnOk.setOnClickListener {
            // Each OK click starts a new delete coroutine off the main thread.
            CoroutineScope(Dispatchers.IO).launch(block = AudioPlayerFragmentNewOpenDeleteDialogClosure1x1(this, position))
        }
        bindingDelete.btnCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    private fun getAllPlayList() {
        CoroutineScope(Dispatchers.IO).launch {
            // Returns early when the table is empty, leaving playList unchanged and skipping the
            // main-thread update.
            if (AppDatabase.getAll().isNullOrEmpty()) return@launch
            playList = AppDatabase.getAll() as ArrayList<CreatePlaylistModel>
            withContext(Dispatchers.Main, AudioPlayerFragmentNewGetAllPlayListClosure1x1(this@AudioPlayerFragmentNew))
        }
    }

    private fun openDialogCreatePlaylist() {
        val builder = AlertDialog.Builder(requireContext())
        val bindingCreatePlaylist = DialogCreatePlaylistBinding.inflate(layoutInflater)

        builder.setView(bindingCreatePlaylist.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog?.show()

        bindingCreatePlaylist.btnSave.setOnClickListener {
            // Blank names are rejected: "  " trims to "" and shows the toast, while "Rock " is
            // saved as "Rock".
            if (bindingCreatePlaylist.edtCreatePlaylist.text.toString().trim() == "") {
                Toast.makeText(ApplicationGlobal.instance.applicationContext,
                    resources.getString(
                        R.string.fill_Playlist_name
                    ),Toast.LENGTH_SHORT).show()
            } else {
                val playlistName = bindingCreatePlaylist.edtCreatePlaylist.text.toString().trim()
                // Both timestamps take the same current time; the id is passed as 0.
                val createPlaylistModel = CreatePlaylistModel(0, playlistName, System.currentTimeMillis(), System.currentTimeMillis())
                CoroutineScope(Dispatchers.IO).launch(block = AudioPlayerFragmentNewOpenDialogCreatePlaylistClosure1x1(createPlaylistModel, this))
            }
        }
        bindingCreatePlaylist.btnCancel.setOnClickListener {
            firebaseEvent("create_playlist_fail")
            alertDialog?.dismiss()
        }
    }

    private fun getAllAudioFile() {
        // The application context is taken before leaving the main thread, since requireContext
        // throws when the fragment is no longer attached.
        val context = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val audioFiles = AudioFileUtil.getAudioList(context, true)
            // The list is shown by the adapter: it changes on the main thread only
            withContext(Dispatchers.Main) {
                // Clearing and refilling keeps the same list instance that the more-option
                // callback reads.
                listAudio.clear()
                listAudio.addAll(audioFiles)
                AudioPlayerFragmentNewGetAllAudioFileClosure1x1(this@AudioPlayerFragmentNew).invoke(this)
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The bottom sheet exists only after the more-option menu has been used
        if (::bottomSheetMusicFragment.isInitialized) {
            bottomSheetMusicFragment.dismiss()
        }
    }
}
