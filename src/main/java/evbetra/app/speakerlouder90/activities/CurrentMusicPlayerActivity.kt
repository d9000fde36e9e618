/*
 * Shows the now-playing screen for one track and keeps it in step with PlayerService, which does
 * the actual playback. onCreate reads the tapped position and loads the track list on the IO
 * dispatcher. It fills in the title, artist and covers on the main thread, then starts the
 * service's player or reuses the one already playing that position. User actions go out as
 * PlayerService start-action calls, and state comes back as broadcasts that GuiReceiver applies to
 * the views. The shared blockGUIUpdate flag stops those broadcasts from moving the seek bar while
 * the user drags it.
 */
package evbetra.app.speakerlouder90.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.bumptech.glide.Glide

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityCurrentMusicPlayerBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.BlurTransformation

import java.io.FileNotFoundException
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Player screen whose own state is only the loaded track list, the position it opened on and the
 * seek-drag flag; playback state itself is read from PlayerService's companion fields.
 */
class CurrentMusicPlayerActivity : BaseActivity<ActivityCurrentMusicPlayerBinding>() {
    companion object {
        /**
         * Process-wide flag, set true in onCreate and false in onDestroy, so other code can tell
         * whether this screen currently exists.
         */
        var isOpen: Boolean = false
        /**
         * Position from the "clickPosition" extra, kept in the companion so it is shared across
         * instances and updated again by onNewIntent.
         */
        var playPosition = 0

        /**
         * Takes whole seconds and drops the hours field when it is zero, e.g. 3725 gives
         * "01:02:05" and 125 gives "02:05".
         */
        fun getTimeString(totalTime: Int): String {
            val hours: Long = (totalTime / 3600).toLong()
            val minutes: Long = ((totalTime / 60) % 60).toLong()
            val seconds: Long = (totalTime % 60).toLong()

            return if (hours != 0L) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else String.format("%02d:%02d", minutes, seconds)
        }

        @SuppressLint("Recycle")
        private fun getCoverImageDrawable(coverImage: Uri, context: Context): Drawable? {
            return try {
                val inputStream: InputStream? = context.contentResolver.openInputStream(coverImage)
                // use closes the stream after decoding and also accepts a null stream, so a null
                // from openInputStream does not throw here.
                inputStream.use { Drawable.createFromStream(it, coverImage.toString()) }
            } catch (e: FileNotFoundException) {
                // A missing cover file falls back to the app's splash drawable, so the blurred
                // background always gets an image.
                ContextCompat.getDrawable(context, R.drawable.bg_splash)
            }
        }
    }

    override var className = "CurrentMusic"
    private var audioList = ArrayList<AudioDetailsModel>()
    /**
     * Snapshot of playPosition taken at creation; setUpUI and the initial player start both index
     * with it.
     */
    private var currentPosition = 0
    private var time = 0
    /**
     * True while the user drags the seek bar, so GuiReceiver skips progress updates that would
     * pull the thumb away.
     */
    private var blockGUIUpdate = false
    private var receiver: GuiReceiver? = null
    private val handler = Handler()

    override fun getViewBinding(): ActivityCurrentMusicPlayerBinding {
        return ActivityCurrentMusicPlayerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOpen = true
        if (intent != null) {
            // The position arrives as a string extra, and a missing extra counts as position 0.
            playPosition = Integer.parseInt(intent.getStringExtra("clickPosition") ?: "0")
        }

        currentPosition = playPosition

        /**Load the tracks from storage using audioFileUtil at Dispatchers.IO
         * and change on main thread**/
        CoroutineScope(Dispatchers.IO).launch {
            // Reading storage runs off the main thread; only the list swap and setUpUI go back to
            // Main, since they touch views.
            val tracks = AudioFileUtil.getAudioList(this@CurrentMusicPlayerActivity, false)
            withContext(Dispatchers.Main) {
                audioList.clear()
                audioList.addAll(tracks)
                setUpUI()
            }
        }
        // Listeners are attached before the toggle is set below, so a checked-state change there
        // also runs play() through the listener.
        setListeners()

        //Start PlayerService if needed and check play/pause button
        val context: Context = this@CurrentMusicPlayerActivity
        //Start service
        if (!AppMethods.isPlayerService(context, PlayerService::class.java)) {
            // With no running service, a fresh player starts at the tapped position with an empty
            // mode string.
            PlayerService.startActionInitPlayer(context, "", currentPosition)
            binding.tbPlayPause.isChecked = true
        } else if (playPosition == PlayerService.songPosition && (PlayerService.player != null && PlayerService.player!!.isPlaying)) {
            binding.tbPlayPause.isChecked = (PlayerService.player != null && PlayerService.player!!.isPlaying)
        } else {
            // Any other case re-initialises the running service in "playlist" mode at the new
            // position.
            PlayerService.startActionInitPlayer(context, "playlist", currentPosition)
            binding.tbPlayPause.isChecked = true
        }
        PlayerService.notifyNotification(context)
    }

    override fun onDestroy() {
        isOpen = false
        // The receiver is non-null only if onResume registered it, so this skips unregistering
        // when it never was.
        receiver?.let { unregisterReceiver(it) }
        PlayerService.notifyNotification(this@CurrentMusicPlayerActivity)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Registered once; it lives with the activity and is unregistered in onDestroy
        if (receiver == null) {
            receiver = GuiReceiver()
            receiver!!.playerActivity = this@CurrentMusicPlayerActivity
            val iFilter = IntentFilter()
            iFilter.addAction("GUI_UPDATE_ACTION")
            iFilter.addAction("NEXT_ACTION")
            iFilter.addAction("PREVIOUS_ACTION")
            iFilter.addAction("PLAY_ACTION")
            iFilter.addAction("PAUSE_ACTION")
            iFilter.addAction("LOADED_ACTION")
            iFilter.addAction("LOADING_ACTION")
            iFilter.addAction("DELETE_ACTION")
            iFilter.addAction("COMPLETE_ACTION")
            ContextCompat.registerReceiver(this, receiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Asks the service to re-broadcast its current info each time the screen resumes, so
        // GuiReceiver refreshes time, cover and title.
        PlayerService.startActionSendInfoBroadcast(this@CurrentMusicPlayerActivity)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Only the shared position changes here; the UI and the player are not reloaded.
            playPosition = Integer.parseInt(intent.getStringExtra("clickPosition") ?: "0")
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUpUI() {
        // Indexes the list at currentPosition, so it is called only after the IO load has filled
        // audioList.
        val audio = audioList[currentPosition]
        Glide.with(binding.imgSmallCoverImage)
            .load(audio.albumId?.let { getAlbumArt(it) })
            .placeholder(R.drawable.app_icon)
            .into(binding.imgSmallCoverImage)

        // The background is decoded synchronously through getCoverImageDrawable, with Uri.EMPTY
        // when the track has no album id, then blurred.
        Glide.with(binding.imgFullScreen)
            .load(getCoverImageDrawable(audio.albumId?.let { getAlbumArt(it) } ?: Uri.EMPTY, this))
            .transform(BlurTransformation(this))
            .into(binding.imgFullScreen)

        binding.txtSongName.text = audio.title
        binding.txtArtistName.text = audio.artist
    }

    /**
     * The seek bar counts in seconds while the service seeks in milliseconds, so 90 becomes 90000.
     */
    private fun setTime(time: Int) {
        /*Set time to the player*/
        PlayerService.startActionSeekTo(this@CurrentMusicPlayerActivity, time * 1000)
    }

    private fun unblockGUIUpdate() {
        // Updates stay blocked for 150 ms after release, so progress broadcasts in that window are
        // dropped instead of snapping the thumb back.
        handler.postDelayed(
            {
                blockGUIUpdate = false
            }, 150
        )
    }

    private fun setListeners() = with(binding) {
        /**handle User events, like play-pause,
         * next/previous and time of the track*/
        btnBack.setOnClickListener { onBackPressed() }

        tbPlayPause.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) play()
            else pause()
        }

        imgNext.setOnClickListener {
            // The bound comes from the service's song position, not currentPosition; with 10
            // tracks, position 9 shows the toast.
            if (PlayerService.songPosition < audioList.size - 1) next()
            else Toast.makeText(this@CurrentMusicPlayerActivity, "No more songs", Toast.LENGTH_SHORT)
                .show()
        }

        imgPrevious.setOnClickListener {
            if (PlayerService.songPosition > 0) previous()
            else Toast.makeText(
                this@CurrentMusicPlayerActivity,
                "No more songs",
                Toast.LENGTH_SHORT
            ).show()
        }

        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every change is remembered so onStopTrackingTouch can seek to the last value the
                // thumb reached.
                time = progress
                if (fromUser) txtCurrentTime.text = getTimeString(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                blockGUIUpdate = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The unblock is only scheduled, so the seek request below still goes out while
                // updates are blocked.
                unblockGUIUpdate()
                setTime(time)
            }
        })
    }

    fun play() {
        PlayerService.startActionPlay(this)
    }

    fun pause() {
        PlayerService.startActionPause(this)
    }

    fun next() {
        PlayerService.startActionNextSong(this)
        // The info broadcast request follows the track change so GuiReceiver redraws title, cover
        // and times for the new song.
        PlayerService.startActionSendInfoBroadcast(this)
    }

    private fun previous() {
        PlayerService.startActionPreviousSong(this)
        PlayerService.startActionSendInfoBroadcast(this)
    }

    // Broadcast receiver for the current Activity, which lives with it
    class GuiReceiver : BroadcastReceiver() {
        var playerActivity: CurrentMusicPlayerActivity? = null
        /**
         * Last received playback time in seconds.
         */
        private var actualTime = 0

        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "GUI_UPDATE_ACTION") {
                /** Change of progress of SeekBar**/
                if (intent.hasExtra("TOTAL_TIME_VALUE_EXTRA")) {
                    // Durations arrive in milliseconds and become seconds for the seek bar, e.g.
                    // 245000 gives max 245 and "04:05".
                    val maxTime = intent.getIntExtra("TOTAL_TIME_VALUE_EXTRA", 0) / 1000
                    playerActivity?.binding?.progress?.max = maxTime
                    playerActivity?.binding?.txtMaxTime?.text = getTimeString(maxTime)
                }
                if (intent.hasExtra("ACTUAL_TIME_VALUE_EXTRA")) {
                    // Returning here skips the rest of this broadcast, including any cover or
                    // title extras in the same intent.
                    if (playerActivity?.blockGUIUpdate == true) return
                    actualTime = intent.getIntExtra("ACTUAL_TIME_VALUE_EXTRA", 0) / 1000
                    playerActivity?.binding?.progress?.progress = actualTime
                    playerActivity?.binding?.txtCurrentTime?.text = getTimeString(actualTime)
                }

                /**Change image cover of track**/

                if (playerActivity?.isDestroyed == false && intent.hasExtra("COVER_URL_EXTRA")) {
                    val coverURL = intent.getStringExtra("COVER_URL_EXTRA")
                    /*change the cover image*/
                    Glide.with(playerActivity!!.binding.imgSmallCoverImage)
                        .load(coverURL!!.toUri())
                        .placeholder(R.drawable.app_icon)
                        .into(playerActivity!!.binding.imgSmallCoverImage)

                    Glide.with(playerActivity!!.binding.imgFullScreen)
                        .load(getCoverImageDrawable(coverURL.toUri(), context))
                        .transform(BlurTransformation(context))
                        .into(playerActivity!!.binding.imgFullScreen)

                    playerActivity?.binding?.txtSongName?.text =
                        intent.getStringExtra("TITLE_EXTRA")
                    playerActivity?.binding?.txtArtistName?.text =
                        intent.getStringExtra("ARTIST_EXTRA")
                }
            }

            // Setting isChecked fires the toggle listener when the state changes, which sends the
            // matching play or pause call back to the service.
            if (intent.action == "PAUSE_ACTION") playerActivity?.binding?.tbPlayPause?.isChecked =
                false
            if (intent.action == "PLAY_ACTION") playerActivity?.binding?.tbPlayPause?.isChecked =
                true
            // When the service reports a delete, the open player screen closes itself.
            if (intent.action == "DELETE_ACTION") {
                if (playerActivity != null) {
                    playerActivity?.finish()
                } else {
                    PlayerService.startActionSendInfoBroadcast(playerActivity!!)
                }
            }
        }
    }
}
