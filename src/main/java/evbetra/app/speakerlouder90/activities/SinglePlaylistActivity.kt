/*
 * Shows the songs of one saved playlist, chosen by an integer id passed in the launching intent,
 * and lets the user play, add or remove them. On create, a background coroutine loads every device
 * audio file and the playlist's rows from the database, keeps the audio files whose id matches a
 * row, then shows them on the main thread. Tapping a song publishes that filtered list to
 * PlayerService and opens the player screen. The add and delete dialogs share the single
 * alertDialog field, so each opener first dismisses any dialog already held there. A banner ad is
 * loaded once, and its resume, pause and destroy calls follow the activity lifecycle.
 */
package evbetra.app.speakerlouder90.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.DialogAllMusicAdapter
import evbetra.app.speakerlouder90.adapters.PlaylistSongAdapter
import evbetra.app.speakerlouder90.databinding.ActivitySinglePlaylistBinding
import evbetra.app.speakerlouder90.databinding.DialogAllMusicBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.room.AddSongPlaylistModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SinglePlaylistActivity : BaseActivity<ActivitySinglePlaylistBinding>() {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var adapter: PlaylistSongAdapter
    /**
     * Stays 0 when the intent lacks the "single_playlist_POSITION" extra.
     */
    var playListId = 0
    var alertDialog: AlertDialog? = null
    var allMusicAdapter: DialogAllMusicAdapter? = null
    /**
     * Device audio files that belong to this playlist. It is filled once in onCreate and is the
     * list both shown by the adapter and handed to the player.
     */
    var allAudioList: ArrayList<AudioDetailsModel> = ArrayList()
    /**
     * The full device audio list for the add-music dialog. It is reassigned each time that dialog
     * opens, and its click callback indexes into it.
     */
    var audioList: ArrayList<AudioDetailsModel> = ArrayList()
    override var className: String = "SinglePlaylistActivity"
    override fun getViewBinding(): ActivitySinglePlaylistBinding =
        ActivitySinglePlaylistBinding.inflate(layoutInflater)

    private var adviewBanner: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (intent != null) {
            playListId = intent.getIntExtra("single_playlist_POSITION", 0)
        }

        adapter = PlaylistSongAdapter()
        binding.recyclerAudioPlayer.adapter = adapter

        // Runs after AdMobUtil.screenOpenCount, which receives the navigation as a trailing
        // lambda.
        adapter.singleAudioPlayListener = { position ->
            AdMobUtil.screenOpenCount(
                this
            ) {
                // Publishes the same list the adapter shows, so the clicked position points at the
                // same song in the player.
                PlayerService.audioList = allAudioList
                val intent = Intent(this, CurrentMusicPlayerActivity::class.java)
                intent.putExtra("clickPosition", position.toString())
                // CLEAR_TOP with SINGLE_TOP reuses an existing player screen on the back stack
                // instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
        // Only one dialog is tracked, so a previous one is dismissed before its reference is
        // overwritten.
        adapter.deleteSingleAudio = {
            if (alertDialog != null) {
                alertDialog?.dismiss()
            }
            openDeleteDialog(it)
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.fabAddMusic.setOnClickListener {
            if (alertDialog != null) {
                alertDialog?.dismiss()
            }
            openAllMusicDialog()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // This local shadows the audioList field, so the add-music dialog's list is not
            // touched here.
            val audioList: MutableList<AudioDetailsModel> =
                AudioFileUtil.getAudioList(this@SinglePlaylistActivity, false)
            val playList: List<AddSongPlaylistModel> =
                AppDatabase.getPlaylistSong(playListId)
            // If either list is empty, allAudioList is not cleared and stays empty on first load,
            // which leads to the "no songs" branch below.
            if (audioList.isNotEmpty() && playList.isNotEmpty()) {
                allAudioList.clear()
                // Results follow the device list's order, not the playlist's. A file matching two
                // playlist rows is added twice, for example one audio id stored twice gives two
                // entries.
                for (i in audioList.indices) {
                    for (j in playList.indices) {
                        // Audio files without an id are never matched.
                        if (audioList[i].id != null && audioList[i].id == playList[j].audioId) {
                            allAudioList.add(audioList[i])
                        }
                    }
                }
            }
            // View and adapter updates must run on the main thread. The progress spinner is hidden
            // in both branches.
            withContext(Dispatchers.Main) {
                if (allAudioList.isNotEmpty()) {
                    binding.progress.visibility = View.GONE
                    adapter.loadData(allAudioList)
                    binding.txtNoSong.text = ""
                } else {
                    binding.progress.visibility = View.GONE
                    binding.txtNoSong.text = resources.getString(R.string.no_songs)
                }
            }
        }
        adviewBanner = AdMobUtil.loadBanner(binding.flAdMob, AdSize.BANNER)
    }

    override fun onResume() {
        super.onResume()
        adviewBanner?.resume()
    }

    override fun onPause() {
        adviewBanner?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        adviewBanner?.destroy()
        super.onDestroy()
    }

    private fun openAllMusicDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogAllMusicBinding = DialogAllMusicBinding.inflate(layoutInflater)
        builder.setView(dialogAllMusicBinding.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
        allMusicAdapter = DialogAllMusicAdapter()
        dialogAllMusicBinding.recyclerAllAudio.adapter = allMusicAdapter
        // it is an index into audioList. A missing id becomes 0 and a missing path becomes an
        // empty string. The row is written from an IO coroutine together with this activity.
        allMusicAdapter?.moreOptionListener = {
            val data = AddSongPlaylistModel(
                playListId = playListId,
                audioId = audioList[it].id ?: 0,
                path = audioList[it].path ?: "",
                created = System.currentTimeMillis(),
                updated = System.currentTimeMillis(),
            )
            CoroutineScope(Dispatchers.IO).launch(
                block = SinglePlaylistActivityOpenAllMusicDialogClosure1x1(
                    data, this@SinglePlaylistActivity
                )
            )
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Loads all device audio, not filtered by the playlist, for the user to pick from. The
            // result goes to the main thread afterwards.
            audioList = AudioFileUtil.getAudioList(this@SinglePlaylistActivity, false)
            withContext(
                Dispatchers.Main,
                SinglePlaylistActivityOpenAllMusicDialogClosure2x1(this@SinglePlaylistActivity)
            )
        }
    }

    private fun openDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        val dialogDeletePlaylistBinding =
            DialogDeletePlaylistBinding.inflate(
                layoutInflater
            )
        builder.setView(dialogDeletePlaylistBinding.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        dialogDeletePlaylistBinding.txtTitle.text = resources.getString(R.string.delete_song)
        dialogDeletePlaylistBinding.txtDoYou.text = resources.getString(R.string.do_you_want)
        // The IO block receives the adapter position of the song to remove.
        dialogDeletePlaylistBinding.btnOk.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch(
                block = SinglePlaylistActivityOpenDeleteDialogClosure1x1(this@SinglePlaylistActivity, position)
            )
        }
        dialogDeletePlaylistBinding.btnCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }
}
