/*
 * Plays songs from a shared static list inside a media browser service. Companion helpers send
 * action intents through startService, and onStartCommand routes each one to initPlayer, play,
 * pause, nextSong, previousSong or seekTo. initPlayer builds a new ExoPlayer for
 * audioList[songPosition]. The listener reacts to the first READY state by broadcasting the
 * duration, setting the session metadata, calling play and posting the foreground notification.
 * STATE_ENDED loops back through COMPLETE_ACTION to start the next song. Media session callbacks,
 * audio-focus changes and screen broadcasts feed into the same play and pause path, and the UI
 * learns of every change through broadcasts.
 */
package evbetra.app.speakerlouder90.music_player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.models.AudioDetailsModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The service is its own audio focus listener, so the instance passed to requestAudioFocus and
 * abandonAudioFocus is the one that receives onAudioFocusChange.
 */
class PlayerService : MediaBrowserServiceCompat(),
    AudioManager.OnAudioFocusChangeListener {
    /**
     * Holds the builder last created by makeNotification; play and pause only replace its actions
     * and repost it under id 111, so they change nothing visible until makeNotification has run
     * once.
     */
    private var builder: NotificationCompat.Builder? = null
    /**
     * Assigned only in the O-and-above branch of makeNotification and in cancelNotification; while
     * it is null, every manager?.notify call is skipped.
     */
    private var manager: NotificationManager? = null
    private var openIntent: Intent? = null
    /**
     * Milliseconds added or subtracted by fast-forward and rewind: from 25000 ms, onFastForward
     * seeks to 35000.
     */
    private val skipTime = 10000
    /**
     * Created in onStartCommand; startUiUpdateThread checks only that it exists, as a sign that a
     * start command has arrived.
     */
    private var mainThreadHandler: Handler? = null
    /**
     * Set true on the first READY of the current player and cleared by initPlayer; seekTo and the
     * progress loop do nothing while it is false.
     */
    private var isPrepared = false
    /**
     * Loop flag for the progress coroutine; pause, killPlayer, onDestroy and screen-off clear it,
     * which ends the loop after its current one-second wait.
     */
    private var isUpdatingThread = false
    private var mediaSessionCompat: MediaSessionCompat? = null

    //notification
    private var playIntent: PendingIntent? = null
    /**
     * Built in makeNotification. All four use request code 0 but carry different actions, so
     * Android keeps them as separate PendingIntents rather than merging them.
     */
    private var pauseIntent: PendingIntent? = null
    private var previousSongIntent: PendingIntent? = null
    private var nextSongIntent: PendingIntent? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * service.
     */
    private val screenReceiver = ScreenReceiver()

    /**
     * Receives transport commands from the media session (headset buttons, lock screen, other
     * controllers) and sends them into the same methods that the intent actions use.
     */
    private val mediaSessionCallback: MediaSessionCompat.Callback =
        object : MediaSessionCompat.Callback() {
            override fun onFastForward() {
                super.onFastForward()
                // With no player the target is 0; seekTo itself ignores the call until the current
                // track is prepared.
                seekTo(player?.currentPosition?.plus(skipTime) ?: 0L)
            }

            override fun onRewind() {
                super.onRewind()
                // Near the start the target can be negative: at 4000 ms it becomes -6000, which is
                // passed on as is.
                seekTo(player?.currentPosition?.minus(skipTime) ?: 0L)
            }

            override fun onPlay() {
                super.onPlay()
                // These guards skip the command when no song has been selected yet, as before the
                // first ACTION_SET_PLAYLIST.
                if (audioList.isEmpty() || currentSong == null) return
                play()
                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
            }

            override fun onPause() {
                super.onPause()
                if (audioList.isEmpty() || currentSong == null) return
                pause()
            }

            override fun onStop() {
                super.onStop()
                if (audioList.isEmpty() || currentSong == null) return
                // A stop command is handled like pause: the player and the service stay alive.
                pause()
            }

            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                seekTo(pos)
            }

            override fun onSkipToNext() {
                super.onSkipToNext()
                // Both skip directions wrap around the ends of audioList.
                nextSong()
            }

            override fun onSkipToPrevious() {
                super.onSkipToPrevious()
                previousSong()
            }
        }

    /**
     * Registered by play for ACTION_AUDIO_BECOMING_NOISY, for example when headphones are
     * unplugged, and pauses playback; isNoisyReceiverRegistered records whether it is registered.
     */
    private val noisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pause()
        }
    }

    //---------------------------------------

    private var shouldPlay = false

    /**
     * Grants a root named "root" only to clients whose hints ask for recent media through
     * EXTRA_RECENT; every other client gets null, which refuses the connection.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        return if (rootHints != null
            && rootHints.getBoolean(BrowserRoot.EXTRA_RECENT)
        ) {
            val extras = Bundle()
            extras.putBoolean(BrowserRoot.EXTRA_RECENT, true)
            BrowserRoot("root", extras)
        } else {
            null
        }
    }

    /**
     * The media session is set up before any start command, so media-button intents passed on from
     * onStartCommand already find a session with a callback.
     */
    override fun onCreate() {
        super.onCreate()
        initMediaSession()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenReceiver, filter)
    }

    /**
     * 111 is the id used by every notify and startForeground call in this class, so this removes
     * the player notification.
     */
    private fun cancelNotification() {
        manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager?.cancel(111)
    }

    /**
     * The noisy receiver is unregistered only if it is registered, because unregistering an
     * unregistered receiver throws IllegalArgumentException; stopForeground(true) also removes the
     * notification.
     */
    override fun onDestroy() {
        if (isNoisyReceiverRegistered) {
            unregisterReceiver(noisyReceiver)
        }
        if (player != null) {
            player?.release()
        }
        isUpdatingThread = false
        stopForeground(true)
        abandonAudioFocus()
        cancelNotification()
        this.unregisterReceiver(screenReceiver)

        mediaSessionCompat?.isActive = false
        mediaSessionCompat?.release()
        super.onDestroy()
    }

    /**
     * Picks an empty Intent when CurrentMusicPlayerActivity.isOpen and otherwise an Intent for
     * that activity; in both cases songPosition travels as the String extra "clickPosition".
     */
    private fun initMediaSession() {
        openIntent = if (CurrentMusicPlayerActivity.isOpen) {
            Intent()
        } else {
            Intent(this, CurrentMusicPlayerActivity::class.java)
        }
        openIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        openIntent?.putExtra("clickPosition", songPosition.toString())
        openCurrentPendingIntent =
            PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE)
        val mediaButtonReceiver = ComponentName(this, MediaButtonReceiver::class.java)
        // The fourth constructor argument is the media-button PendingIntent;
        // setMediaButtonReceiver below replaces it with a broadcast to MediaButtonReceiver.
        mediaSessionCompat = MediaSessionCompat(
            applicationContext,
            "MediaTAG",
            mediaButtonReceiver,
            openCurrentPendingIntent
        )
        // Without this flag the session would not be offered hardware media-button events.
        mediaSessionCompat?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
        val sessionIntent = Intent(this, CurrentMusicPlayerActivity::class.java)
        sessionIntent.putExtra(
            "clickPosition",
            songPosition.toString()
        )
        // The session activity is what controllers such as the lock screen open when the user taps
        // the session.
        val pi = PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
        mediaSessionCompat?.setSessionActivity(pi)
        val meadiaButtonIntent = Intent()
        meadiaButtonIntent.action = Intent.ACTION_MEDIA_BUTTON
        meadiaButtonIntent.setClass(this, MediaButtonReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(this, 0, meadiaButtonIntent, PendingIntent.FLAG_IMMUTABLE)
        // Set the Pending Intent for the media button receiver
        mediaSessionCompat?.setMediaButtonReceiver(pendingIntent)
        // Until a player exists, this reports PLAYING at position 0, since setMediaPlaybackState
        // falls back to 0.
        setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
        mediaSessionCompat?.isActive = true
        mediaSessionCompat?.setCallback(mediaSessionCallback)
        // Publishing the token on the browser service lets connected browser clients get a
        // controller for this session.
        sessionToken = mediaSessionCompat?.sessionToken
    }

    //---------------------------------------
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Recreated on every start command; startUiUpdateThread only tests that it is not null.
        mainThreadHandler = Handler(Looper.getMainLooper())
        if (intent != null) {
            // Any action not matched below, including ACTION_MEDIA_BUTTON from
            // MediaButtonReceiver, is given to the media session, which calls
            // mediaSessionCallback.
            when (intent.action) {
                ACTION_SET_PLAYLIST -> {
                    // The start position comes from EXTRA_PARAM2 and defaults to 0 when missing.
                    val position = intent.getIntExtra(EXTRA_PARAM2, 0)
                    initPlayer(position)
                }
                ACTION_PLAY -> {
                    // The info is sent before play, so the reported position is the one before
                    // playback resumes.
                    sendInfoBroadcast()
                    play()
                }
                ACTION_NEXT -> {
                    nextSong()
                    // The info request goes through startService and is handled in a later
                    // onStartCommand, after nextSong has swapped the player; the new track may
                    // still be loading, so its duration may not be known yet.
                    startActionSendInfoBroadcast(this)
                }
                ACTION_PAUSE -> {
                    pause()
                    // false keeps the notification on screen while the service leaves the
                    // foreground state.
                    stopForeground(false)
                }
                ACTION_SEND_INFO -> sendInfoBroadcast()
                ACTION_PREVIOUS -> {
                    previousSong()
                    startActionSendInfoBroadcast(this)
                }
                // COMPLETE_ACTION comes from the player listener on STATE_ENDED; both follow-up
                // steps run as further start commands rather than inline.
                COMPLETE_ACTION -> {
                    startActionNextSong(this)
                    startActionSendInfoBroadcast(this)
                }
                ACTION_SEEK_TO -> {
                    // The target is an Int in milliseconds from EXTRA_PARAM1 and defaults to 0.
                    seekTo(intent.getIntExtra(EXTRA_PARAM1, 0).toLong())
                }
                // stopSelf leads to onDestroy, which releases the player, the session and the
                // receivers.
                ACTION_STOP -> stopSelf()
                NOTIFY_NOTIFICATION -> {
                    // Rebuilds only the content intent, so a tap matches whether the activity is
                    // open now and the current songPosition; the notification is reposted only
                    // when builder and manager already exist.
                    openIntent = if (CurrentMusicPlayerActivity.isOpen) {
                        Intent()
                    } else {
                        Intent(this, CurrentMusicPlayerActivity::class.java)
                    }
                    openIntent?.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    openIntent?.putExtra("clickPosition", songPosition.toString())
                    openCurrentPendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        openIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    builder?.setContentIntent(openCurrentPendingIntent)
                    manager?.notify(111, builder?.build())
                }
                else -> MediaButtonReceiver.handleIntent(
                    mediaSessionCompat,
                    intent
                )
            }
        }
        // After the system kills the service it is not restarted on its own; it runs again only on
        // the next startService.
        return START_NOT_STICKY
    }

    //---------------------------------------
    private fun sendInfoBroadcast() {
        // Sends one full GUI_UPDATE_ACTION snapshot (path, artist, title, cover, position,
        // duration, index); nothing is sent while there is no player.
        if (player == null) return
        val infoIntent = Intent()
        infoIntent.action = GUI_UPDATE_ACTION
        infoIntent.putExtra(URL_EXTRA, currentSong?.path)
        infoIntent.putExtra(ARTIST_EXTRA, currentSong?.artist)
        infoIntent.putExtra(TITLE_EXTRA, currentSong?.title)
        val coverUri = currentSong?.albumId?.let { getAlbumArt(it) }
        // The string template turns a missing cover into the text "null" instead of leaving the
        // extra out.
        infoIntent.putExtra(COVER_URL_EXTRA, "$coverUri")
        infoIntent.putExtra(
            ACTUAL_TIME_VALUE_EXTRA,
            player?.currentPosition?.toInt()
        )
        infoIntent.putExtra(
            TOTAL_TIME_VALUE_EXTRA,
            player?.duration?.toInt()
        )
        infoIntent.putExtra(SONG_NUM_EXTRA, songPosition)
        infoIntent.putExtra(PLAYLIST_NAME_NUM_EXTRA, "Play list name")
        this.sendBroadcast(infoIntent)
    }

    //-----------------------------------
    fun pause() {
        // Broadcasts PAUSE_ACTION, stops the progress loop, drops the noisy receiver, pauses the
        // player and reposts the notification as swipeable with a Play button.
        val intent = Intent()
        sendBroadcastWithAction(PAUSE_ACTION)
        sendBroadcast(intent)
        isUpdatingThread = false
        // Guarded because unregistering a receiver that is not registered throws.
        if (isNoisyReceiverRegistered) unregisterReceiver(noisyReceiver)
        isNoisyReceiverRegistered = false
        if (player != null) player?.pause()
        // On O and below the whole notification is rebuilt first; on newer versions only the
        // actions of the existing builder are replaced.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            makeNotification()
        }
        // Actions are re-added in the order Previous, Play/Pause, Next, so the compact-view
        // indexes 0, 1, 2 set in makeNotification still match.
        builder?.clearActions()
        builder?.addAction(
            R.drawable.ic__147, "Previous",
            previousSongIntent
        )
        if (player?.isPlaying == true) {
            builder?.addAction(
                R.drawable.ic_pause, "Pause",
                pauseIntent
            )
        } else {
            builder?.addAction(
                R.drawable.ic_play, "Play",
                playIntent
            )
        }
        builder?.addAction(
            R.drawable.ic_next, "Next",
            nextSongIntent
        )
        // While paused the notification is not ongoing, so the user can swipe it away.
        builder?.setOngoing(false)
        manager?.notify(
            111,
            builder?.build()
        )
        setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED)
    }

    //-------------------------------------
    fun play() {
        // Nothing changes unless audio focus is granted; the session state, noisy receiver,
        // progress loop and playWhenReady are only touched after that.
        if (!retrieveAudioFocus()) return
        setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
        mediaSessionCompat?.isActive = true
        // register the BroadcastReceiver
        val intentFilter =
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(noisyReceiver, intentFilter)
        isNoisyReceiverRegistered = true
        // The loop runs only while isPrepared; when play is called from the READY callback,
        // isPrepared has already been set.
        startUiUpdateThread()
        if (player != null) player?.playWhenReady = true
        val playInrnt = Intent()
        playInrnt.action = PLAY_ACTION
        sendBroadcast(playInrnt)

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            makeNotification()
        }
        builder?.clearActions()
        builder?.addAction(
            R.drawable.ic__147, "Previous",
            previousSongIntent
        )
        if (player != null && player?.isPlaying == true) {
            builder?.addAction(
                R.drawable.ic_pause, "Pause",
                pauseIntent
            )
        } else {
            builder?.addAction(
                R.drawable.ic_play, "Play",
                playIntent
            )
        }
        builder?.addAction(
            R.drawable.ic_next, "Next",
            nextSongIntent
        )
        // Ongoing while playing, so the user cannot swipe the notification away.
        builder?.setOngoing(true)
        manager?.notify(
            111,
            builder?.build()
        )
    }

    //audiofocus
    private fun retrieveAudioFocus(): Boolean {
        // request audio focus for playback, this registers the afChangeListener

        val am = getSystemService(
            AUDIO_SERVICE
        ) as AudioManager
        // Uses the stream-based request with this service as listener; only
        // AUDIOFOCUS_REQUEST_GRANTED counts as success, and any other result makes play return
        // early.
        val result = am.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,  /* Request access to the audio stream */
            AudioManager.AUDIOFOCUS_GAIN
        )
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    //--------------------------------------
    private fun makeNotification() {
        // Does nothing with an empty list or no player. Otherwise it builds service PendingIntents
        // for play, pause, stop, previous and next, plus the activity intent, then posts
        // notification 111 and calls startForeground.
        if (audioList.isEmpty() || player == null) return
        val playActionIntent =
            Intent(
                this,
                PlayerService::class.java
            )
        playActionIntent.action = ACTION_PLAY
        playIntent = PendingIntent.getService(this, 0, playActionIntent, PendingIntent.FLAG_IMMUTABLE)
        val pauseActionIntent = Intent(
            this,
            PlayerService::class.java
        )
        pauseActionIntent.action = ACTION_PAUSE
        pauseIntent = PendingIntent.getService(this, 0, pauseActionIntent, PendingIntent.FLAG_IMMUTABLE)
        val closeIntent =
            Intent(
                this,
                PlayerService::class.java
            )
        closeIntent.action = ACTION_STOP
        val closePendingIntent =
            PendingIntent.getService(this, 0, closeIntent, PendingIntent.FLAG_IMMUTABLE)
        val previousIntent =
            Intent(
                this,
                PlayerService::class.java
            )
        previousIntent.action = ACTION_PREVIOUS
        previousSongIntent =
            PendingIntent.getService(this, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE)
        val nextIntent =
            Intent(
                this,
                PlayerService::class.java
            )
        nextIntent.action = ACTION_NEXT
        nextSongIntent = PendingIntent.getService(this, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE)

        openIntent = if (CurrentMusicPlayerActivity.isOpen) {
            Intent()
        } else {
            Intent(this, CurrentMusicPlayerActivity::class.java)
        }
        openIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        openIntent?.putExtra("clickPosition", songPosition.toString())
        openCurrentPendingIntent =
            PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE)
        var icon: Bitmap? = null
        // If currentSong or albumId is null, the !! throws NullPointerException; the catch treats
        // that like any decode failure and uses bg_splash as the large icon.
        icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(
                        contentResolver,
                        currentSong?.albumId?.let { getAlbumArt(it) }!!
                    )
                )
            } catch (e: Exception) {
                BitmapFactory.decodeResource(this.resources, R.drawable.bg_splash)
            }
        } else {
            try {
                MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    currentSong?.albumId?.let { getAlbumArt(it) }!!
                )
            } catch (e: Exception) {
                BitmapFactory.decodeResource(this.resources, R.drawable.bg_splash)
            }
        }
        // From O on, a notification needs its channel; creating the channel "music Background"
        // again with the same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "music Background",
                "audio background",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            notificationChannel.setLightColor(Color.BLUE)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            manager = getSystemService(
                NotificationManager::class.java
            )
            manager?.createNotificationChannel(notificationChannel)
            // A new builder replaces the one that play and pause modify, and its actions start
            // empty.
            builder =
                NotificationCompat.Builder(this, "music Background")
            builder?.setSmallIcon(R.drawable.app_icon)
            builder?.setLargeIcon(icon)
            // On O and above only the title is shown as content text; the pre-O branch shows the
            // title as content title and the artist as text.
            builder?.setContentText(currentSong?.title)
            builder?.addAction(
                R.drawable.ic__147, "Previous",
                previousSongIntent
            )
            if (player?.isPlaying == true) {
                builder?.addAction(
                    R.drawable.ic_pause, "Pause",
                    pauseIntent
                )
            } else {
                builder?.addAction(
                    R.drawable.ic_play, "Play",
                    playIntent
                )
            }
            builder?.addAction(
                R.drawable.ic_next, "Next",
                nextSongIntent
            )
            // Compact view shows actions 0, 1 and 2, that is Previous, Play/Pause and Next; the
            // cancel button sends ACTION_STOP to the service.
            builder?.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowCancelButton(true).setCancelButtonIntent(closePendingIntent)
                    .setShowActionsInCompactView(0, 1, 2)
                    .setMediaSession(mediaSessionCompat?.sessionToken)
            )
            builder?.priority = NotificationCompat.PRIORITY_MAX
            builder?.setContentIntent(openCurrentPendingIntent)
            builder?.setOnlyAlertOnce(true)
            builder?.setOngoing(false)
            manager?.notify(
                111,
                builder?.build()
            )
            // Calling startForeground with the same id 111 makes the posted notification the
            // foreground one; this happens on every rebuild.
            startForeground(
                111,
                builder?.build()
            )
        } else {
            builder =
                NotificationCompat.Builder(this, "music Background")
            builder?.setSmallIcon(R.drawable.app_icon)
            builder?.setLargeIcon(icon)
            builder?.setContentTitle(currentSong?.title)
            builder?.setContentText(currentSong?.artist)
            builder?.addAction(
                R.drawable.ic__147, "Previous",
                previousSongIntent
            )
            if (player?.isPlaying == true) {
                builder?.addAction(
                    R.drawable.ic_pause, "Pause",
                    pauseIntent
                )
            } else {
                builder?.addAction(
                    R.drawable.ic_play, "Play",
                    playIntent
                )
            }
            builder?.addAction(
                R.drawable.ic_next, "Next",
                nextSongIntent
            )
            builder?.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0, 1, 2)
                    .setMediaSession(mediaSessionCompat?.sessionToken)
            )
            // Before O there are no channels, so the priority on the notification itself sets how
            // prominent it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder?.priority = NotificationCompat.PRIORITY_HIGH
            }
            builder?.setContentIntent(openCurrentPendingIntent)
            builder?.setOnlyAlertOnce(true)
            builder?.setOngoing(false)
            manager?.notify(
                111,
                builder?.build()
            )
            startForeground(
                111,
                builder?.build()
            )
        }
    }

    /**
     * Launches a coroutine on the IO dispatcher that switches to Main for each pass, because
     * ExoPlayer is read on the thread that built it. The same Intent is reused and only its
     * position extra is overwritten. The loop ends within a second once isUpdatingThread or
     * isPrepared turns false.
     */
    fun startUiUpdateThread() {
        // A null handler means no start command has arrived yet, so no loop is started.
        if (mainThreadHandler == null) {
            isUpdatingThread = false
            return
        }
        isUpdatingThread = true
        CoroutineScope(Dispatchers.IO).launch {
            val updatePositionIntent = Intent()
            updatePositionIntent.action = GUI_UPDATE_ACTION
            // Pushes the current playback position to the UI while playing
            while (isUpdatingThread && isPrepared) {
                withContext(Dispatchers.Main) {
                    updatePositionIntent.putExtra(
                        ACTUAL_TIME_VALUE_EXTRA,
                        player?.currentPosition?.toInt()
                    )
                    sendBroadcast(updatePositionIntent)
                    delay(1000)
                }
            }
        }
    }

    /**
     * The actions bitmask tells controllers which buttons to offer. The position and
     * elapsedRealtime stamp let them extrapolate progress at speed 1.0: a state set at 30000 ms is
     * shown as 35000 ms five seconds later while playing.
     */
    private fun setMediaPlaybackState(state: Int) {
        val playbackStateBuilder =
            PlaybackStateCompat.Builder().setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_SEEK_TO
            )
        val position = if (player == null) 0L else player?.currentPosition ?: 0L
        playbackStateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime())
        mediaSessionCompat?.setPlaybackState(playbackStateBuilder.build())
    }

    //--------------------------------
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    //--------------------------------
    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {
    }

    /**
     * Steps back one song and wraps from the first to the last: at 0 with 5 songs it loads index
     * 4. With an empty list the index becomes -1, and initPlayer stops the service.
     */
    private fun previousSong() {
        if (songPosition > 0) {
            songPosition--
            initPlayer(songPosition)
            sendBroadcastWithAction(PREVIOUS_ACTION)
        } else {
            songPosition = audioList.size - 1
            initPlayer(songPosition)
            sendBroadcastWithAction(PREVIOUS_ACTION)
        }
    }

    /**
     * Steps forward and wraps from the last to the first: at index 4 of 5 it loads 0. With an
     * empty list the index becomes 0, and initPlayer stops the service.
     */
    private fun nextSong() {
        if (songPosition < audioList.size - 1) {
            songPosition++
            initPlayer(songPosition)
            sendBroadcastWithAction(NEXT_ACTION)
        } else {
            songPosition = 0
            initPlayer(songPosition)
            sendBroadcastWithAction(NEXT_ACTION)
        }
    }

    /**
     * Ignored until the current track has reached READY. After seeking it broadcasts the position
     * read right away and refreshes the session state.
     */
    private fun seekTo(time: Long) {
        if (!isPrepared) return
        player?.seekTo(time)
        val updatePositionIntent = Intent()
        updatePositionIntent.action = GUI_UPDATE_ACTION
        updatePositionIntent.putExtra(
            ACTUAL_TIME_VALUE_EXTRA, player?.currentPosition?.toInt()
        )
        sendBroadcast(updatePositionIntent)
        // The state follows playWhenReady rather than isPlaying, so a player that is buffering
        // after the seek still reports PLAYING.
        setMediaPlaybackState(
            if (player?.playWhenReady == true) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        )
    }

    /**
     * An index outside audioList throws IndexOutOfBoundsException from the list lookup. isPrepared
     * is cleared before the old player is released, so seekTo and the progress loop stop touching
     * it; the new player then prepares and starts itself through playWhenReady.
     */
    private fun initPlayer(playSong: Int) {
        songPosition = playSong

        if (audioList.isEmpty()) {
            try {
                // A failure to stop is only logged, and the method returns either way.
                stopSelf()
            } catch (e: Exception) {
                Log.e("", e.message.toString())
            }
            return
        }
        currentSong = audioList[playSong]
        sendBroadcastWithAction(LOADING_ACTION)
        isPrepared = false
        // killPlayer also abandons audio focus; play asks for it again once the new player reports
        // READY.
        killPlayer()
        player = ExoPlayer.Builder(this).build()
        // A song without a path is loaded from Uri.EMPTY.
        player?.setMediaSource(buildMediaSource(currentSong?.path?.let { Uri.parse(it) } ?: Uri.EMPTY))
        player?.addListener(eventListener)
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * Only the first READY per player runs the setup; later READY states after a seek or
     * rebuffering return early because isPrepared is already true.
     */
    private val eventListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    // Ready again after a seek or rebuffering: the track is already set up
                    if (isPrepared) return
                    Log.i("onPlayback", "ready ")
                    log("player init")
                    sendBroadcastWithAction(LOADED_ACTION)
                    val complete = Intent()
                    complete.action = GUI_UPDATE_ACTION
                    complete.putExtra(
                        TOTAL_TIME_VALUE_EXTRA,
                        player?.duration?.toInt()
                    )
                    sendBroadcast(complete)
                    isPrepared = true
                    updateMediaSessionMetaData()
                    // play reposts the old builder, if any, with updated actions; makeNotification
                    // then rebuilds it with the new song's title and art and calls
                    // startForeground.
                    play()
                    makeNotification()
                }
                Player.STATE_BUFFERING -> {
                    Log.i("buffer", "buffer")
                }
                Player.STATE_ENDED -> {
                    // The track end is routed through a start command (COMPLETE_ACTION) instead of
                    // calling nextSong here.
                    startCompleteSongBroadcast(this@PlayerService)
                }
                Player.STATE_IDLE -> {
                    Log.i("onPlayback", "idle")
                }
            }
        }
    }

//----------------------------------------

    private fun buildMediaSource(mUri: Uri): MediaSource {
        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            this, "exoplayer-codelab"
        )
        // This is the MediaSource representing the media to be played.
        val audioSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(mUri))
        // MediaSource representing the playlist.
        return ConcatenatingMediaSource(audioSource)
    }

    /**
     * Uses 180 as the duration when there is no player. When albumId is missing, Uri.EMPTY fails
     * to decode and the catch puts bg_splash in as album art.
     */
    private fun updateMediaSessionMetaData() {
        val duration = if (player == null) 180.toLong() else player?.duration
        val metaData = MediaMetadataCompat.Builder()
        metaData.putString(
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            currentSong?.artist
        )
        metaData.putString(
            MediaMetadataCompat.METADATA_KEY_ALBUM,
            currentSong?.album
        )
        metaData.putString(
            MediaMetadataCompat.METADATA_KEY_TITLE,
            currentSong?.title
        )
        metaData.putString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            "${currentSong?.id}"
        )
        metaData.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration ?: 0L)
        val bitmap1: Bitmap = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                try {
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(
                            contentResolver,
                            currentSong?.albumId?.let { getAlbumArt(it) } ?: Uri.EMPTY
                        )
                    )
                } catch (e: Exception) {
                    BitmapFactory.decodeResource(this.resources, R.drawable.bg_splash)
                }
            }
            else -> {
                try {
                    MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        currentSong?.albumId?.let { getAlbumArt(it) } ?: Uri.EMPTY
                    )
                } catch (e: Exception) {
                    BitmapFactory.decodeResource(this.resources, R.drawable.bg_splash)
                }
            }
        }
        metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap1)
        mediaSessionCompat?.setMetadata(metaData.build())
    }

    /**
     * Tracks whether noisyReceiver is registered, so pause and onDestroy unregister it only once.
     */
    private var isNoisyReceiverRegistered = false

    /**
     * Must pass the same listener (this) that retrieveAudioFocus registered, or the focus request
     * is not released.
     */
    private fun abandonAudioFocus() {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.abandonAudioFocus(this)
    }

    /**
     * An exception from release is only printed, so initPlayer still goes on to build the new
     * player.
     */
    private fun killPlayer() {
        abandonAudioFocus()
        isUpdatingThread = false
        if (player != null) {
            try {
                player?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends an implicit broadcast with no extras; any receiver registered for the action string
     * gets it.
     */
    private fun sendBroadcastWithAction(action: String) {
        val intent = Intent()
        intent.action = action
        sendBroadcast(intent)
    }

    /**
     * Ducking lowers the volume to 10%, and regaining focus restores full volume. A permanent loss
     * pauses, gives up focus and deactivates the session; a transient loss pauses and remembers
     * whether to resume on gain.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {

            AudioManager.AUDIOFOCUS_GAIN -> {                // resume playback
                player?.volume = 1.0f
                if (shouldPlay) play()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->                 // lower the volume while ducking.
                player?.volume = 0.1f
            AudioManager.AUDIOFOCUS_LOSS -> {
                pause()
                abandonAudioFocus()
                mediaSessionCompat?.isActive = false
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {                // Pause playback
                // Read before pause, since pausing makes isPlaying false.
                val playing = player?.isPlaying
                pause()
                shouldPlay = playing == true
            }
        }
    }

    /**
     * Stops progress broadcasts while the screen is off and restarts them on screen-on only when
     * the player is actually playing.
     */
    inner class ScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action == Intent.ACTION_SCREEN_ON) {
                if (player != null) {
                    if (player?.isPlaying == true) {
                        startUiUpdateThread()
                    }
                }
            } else if (intent.action == Intent.ACTION_SCREEN_OFF) {
                isUpdatingThread = false
            }
        }
    }

    /**
     * Static state shared with the rest of the app; player, currentSong, songPosition and
     * audioList outlive any single service instance within the process.
     */
    companion object {

        private fun log(data: String) {
            Log.i("PlayerService", "Data $data")
        }

        private const val ACTION_SET_PLAYLIST = "action.SET_PLAYLIST"
        private const val ACTION_PREVIOUS = "action.ACTION_PREVIOUS"
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "action.ACTION_PAUSE"
        private const val ACTION_NEXT = "action.ACTION_NEXT"
        private const val ACTION_SEND_INFO = "action.ACTION_SEND_INFO"
        private const val ACTION_SEEK_TO = "action.ACTION_SEEK_TO"
        private const val ACTION_STOP = "action.ACTION_STOP"
        const val COMPLETE_ACTION = "COMPLETE_ACTION"
        var currentSong: AudioDetailsModel? = null
        private const val EXTRA_PARAM1 = "PARAM1"
        private const val EXTRA_PARAM2 = "PARAM2"
        /**
         * Replaced by initPlayer on every track change; killPlayer releases the old instance
         * without clearing this field.
         */
        var player: ExoPlayer? = null
        var songPosition = 0
        /**
         * Must be filled before ACTION_SET_PLAYLIST; songPosition indexes into it, and an empty
         * list makes initPlayer stop the service.
         */
        var audioList: ArrayList<AudioDetailsModel> = ArrayList()
        const val GUI_UPDATE_ACTION = "GUI_UPDATE_ACTION"
        const val PLAY_ACTION = "PLAY_ACTION"
        const val TOTAL_TIME_VALUE_EXTRA = "TOTAL_TIME_VALUE_EXTRA"
        const val URL_EXTRA = "URL_EXTRA"
        const val ARTIST_EXTRA = "ARTIST_EXTRA"
        const val COVER_URL_EXTRA = "COVER_URL_EXTRA"
        const val TITLE_EXTRA = "TITLE_EXTRA"
        const val SONG_NUM_EXTRA = "SONG_NUM_EXTRA"
        const val PLAYLIST_NAME_NUM_EXTRA = "PLAYLIST_NAME_NUM_EXTRA"
        const val ACTUAL_TIME_VALUE_EXTRA = "ACTUAL_TIME_VALUE_EXTRA"
        private const val NOTIFY_NOTIFICATION = "NOTIFY_NOTIFICATION"
        const val DELETE_ACTION = "DELETE_ACTION"
        const val PAUSE_ACTION = "PAUSE_ACTION"
        const val LOADED_ACTION = "LOADED_ACTION"
        const val LOADING_ACTION = "LOADING_ACTION"
        const val PREVIOUS_ACTION = "PREVIOUS_ACTION"
        const val NEXT_ACTION = "NEXT_ACTION"
        /**
         * Rebuilt by initMediaSession, makeNotification and NOTIFY_NOTIFICATION with the current
         * songPosition.
         */
        var openCurrentPendingIntent: PendingIntent? = null

        /**
         * Entry point that loads and starts a song; the position goes in EXTRA_PARAM2, and
         * onStartCommand reads only that extra.
         */
        fun startActionInitPlayer(
            context: Context,
            playlistName: String?,
            songPosition: Int
        ) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action =
                ACTION_SET_PLAYLIST
            playerIntent.putExtra(
                EXTRA_PARAM1, playlistName
            )
            playerIntent.putExtra(EXTRA_PARAM2, songPosition)
            context.startService(playerIntent)
        }

        /**
         * This helper and those below only build an explicit Intent with one action and call
         * startService; the work itself happens in onStartCommand.
         */
        fun startActionPlay(context: Context) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action = ACTION_PLAY
            context.startService(playerIntent)
        }

        fun startActionPause(context: Context) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action = ACTION_PAUSE
            context.startService(playerIntent)
        }

        fun startActionNextSong(context: Context) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action = ACTION_NEXT
            context.startService(playerIntent)
        }

        fun startActionPreviousSong(context: Context) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action =
                ACTION_PREVIOUS
            context.startService(playerIntent)
        }

        fun startActionSendInfoBroadcast(context: Context) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action =
                ACTION_SEND_INFO
            context.startService(playerIntent)
        }

        /**
         * Called by the player listener on STATE_ENDED; the service then skips to the next song
         * and sends fresh info.
         */
        fun startCompleteSongBroadcast(context: Context) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action =
                COMPLETE_ACTION
            context.startService(playerIntent)
        }

        /**
         * The time is in milliseconds and is ignored by seekTo until the track is prepared.
         */
        fun startActionSeekTo(
            context: Context,
            time: Int
        ) {
            val playerIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            playerIntent.action =
                ACTION_SEEK_TO
            playerIntent.putExtra(EXTRA_PARAM1, time)
            context.startService(playerIntent)
        }

        /**
         * Refreshes only the notification's tap target, for example after
         * CurrentMusicPlayerActivity.isOpen has changed.
         */
        fun notifyNotification(context: Context) {
            val notifyIntent =
                Intent(
                    context,
                    PlayerService::class.java
                )
            notifyIntent.action =
                 NOTIFY_NOTIFICATION
            context.startService(notifyIntent)
        }
    }
}
