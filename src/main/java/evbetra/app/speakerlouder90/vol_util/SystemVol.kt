/*
 * Controls the music audio stream and the active media session for volume and playback. Volume
 * reads and writes go straight to AudioManager, and currentVolumePer maps the stream's steps to a
 * 0–100 scale. When notification-listener access is granted, playback commands and the track title
 * go through the first active MediaController, which setUpMediaController refreshes on each call.
 * Without that access, commands fall back to dispatching media key down/up pairs, and the title
 * falls back to a fixed string. A listener given to setUpdateListener runs whenever the registered
 * controller reports metadata or playback changes.
 */
package evbetra.app.speakerlouder90.vol_util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.view.KeyEvent

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.PermissionManagerOld

import kotlin.math.roundToInt

class SystemVol(
    val context: Context,
    private val permissionManager: PermissionManagerOld
) {

    /**
     * Both are refreshed by setUpMediaController and stay null until a play, skip or title call
     * runs with listener access.
     */
    private var transportControls: MediaController.TransportControls? = null
    private var mediaController: MediaController? = null
    /**
     * Invoked from mediaCallBack; while it is null, session changes are ignored.
     */
    private var musicUpdateListener: (() -> Unit)? = null
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val systemMaxVol: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Flags of 0 mean no system volume UI or sound accompanies the change.
     */
    fun increaseVolume() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE,
            0
        )
    }

    fun decreaseVolume() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER,
            0
        )
    }

    var currentVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        set(progress) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        }

    /**
     * Rounds through floats. With a maximum of 15, a volume of 9 reads as 60, and setting 50 gives
     * 7.5, which rounds to step 8.
     */
    var currentVolumePer: Int
        get() = (100f / systemMaxVol * currentVolume).roundToInt()
        set(progress) {
            currentVolume = (systemMaxVol / 100f * progress).roundToInt()
        }

    private var mute: Boolean
        get() = audioManager.isStreamMute(AudioManager.STREAM_MUSIC)
        set(mute) {
            // Uses mute and unmute adjustments instead of setting the volume, so the stream keeps
            // its level for when it is unmuted.
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE,
                0
            )
        }

    /**
     * Held in a field so that the same instance can be unregistered from the previous controller.
     */
    private val mediaCallBack = object : MediaController.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadata?) {
            super.onMetadataChanged(metadata)
            musicUpdateListener?.invoke()
        }

        override fun onPlaybackStateChanged(state: PlaybackState?) {
            super.onPlaybackStateChanged(state)
            musicUpdateListener?.invoke()
        }
    }

    /**
     * Reports whether any music is playing on the device, not only through the tracked controller.
     */
    val playPause: Boolean
        get() = audioManager.isMusicActive

    fun setPlayPause(playPause: Boolean, activity: Activity) {
        if (permissionManager.checkNotificationListen(
                context,
                NotificationListener::class.java
            )
        ) {
            activity.setUpMediaController()
            if (playPause) transportControls?.play() else transportControls?.pause()
        } else {
            // A key down followed by its matching key up forms one full press for whichever player
            // receives media keys.
            val event = KeyEvent(
                KeyEvent.ACTION_DOWN,
                if (playPause) KeyEvent.KEYCODE_MEDIA_PLAY else KeyEvent.KEYCODE_MEDIA_PAUSE
            )
            audioManager.dispatchMediaKeyEvent(event)
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP))
        }
    }


    fun previous(activity: Activity) {
        if (permissionManager.checkNotificationListen(context, NotificationListener::class.java)) {
            activity.setUpMediaController()
            transportControls?.skipToPrevious()
        } else {
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            audioManager.dispatchMediaKeyEvent(event)
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP))
        }
    }

    fun next(activity: Activity) {
        if (permissionManager.checkNotificationListen(context, NotificationListener::class.java)) {
            activity.setUpMediaController()
            transportControls?.skipToNext()
        } else {
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)
            audioManager.dispatchMediaKeyEvent(event)
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP))
        }
    }

    /**
     * Requires notification-listener access, because getActiveSessions is queried with the
     * NotificationListener component.
     */
    private fun Activity.setUpMediaController() {
        val controlName =
            ComponentName(this, NotificationListener::class.java)
        val mediaSessionManager =
            getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val mediaControllers = mediaSessionManager.getActiveSessions(controlName)
        runOnUiThread {
            // The callback is removed from the old controller before the new one registers it, so
            // updates come from only one session.
            mediaController?.unregisterCallback(mediaCallBack)
            mediaController = null
            if (mediaControllers.size > 0) {
                // Only the first active session in the returned list is used.
                mediaController = mediaControllers[0]
                mediaController?.registerCallback(mediaCallBack)
            }
        }
        // When called on the UI thread, runOnUiThread runs its block immediately, so this reads
        // the controller just chosen.
        transportControls =
            mediaController?.transportControls
    }

    fun getText(activity: Activity): CharSequence =
        if (permissionManager.checkNotificationListen(context, NotificationListener::class.java)) {
            with(activity) {
                setUpMediaController()
                // Yields an empty title when there is no session, no metadata or no title entry.
                mediaController
                    ?.metadata
                    ?.getText(MediaMetadata.METADATA_KEY_TITLE)
                    ?: ""
            }
        } else context.getString(R.string.e_music_name)


    fun setUpdateListener(musicUpdateListener: () -> Unit) {
        this.musicUpdateListener = musicUpdateListener
    }

}
