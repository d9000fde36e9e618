/*
 * Plays one of two raw cleaning sounds through the loudspeaker or the ear speaker and reports
 * playback progress to the caller as it goes. A single shared instance holds the current
 * MediaPlayer and CountDownTimer. clean builds and starts both of them. stop releases the player,
 * cancels the timer and gives back the audio focus that clean requested. When playback ends while
 * the fragment is still added, the completion listener calls stop and then the caller's callback.
 */
package evbetra.app.speakerlouder90.vol_util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log

import androidx.fragment.app.Fragment

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R

class SpeakerClean private constructor(){

    companion object {
        private var instance: SpeakerClean? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards; the
         * elvis fallback only applies if instance is null at the return.
         */
        fun getInstance(): SpeakerClean {
            if (instance == null)
                instance = SpeakerClean()
            return instance ?: SpeakerClean()
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var timer: CountDownTimer? = null
    private val TAG = "AudioFocus"
    /**
     * Only logs focus changes; playback goes on whether focus is gained or lost.
     */
    private val mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {

            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.i(TAG, "AUDIOFOCUS_GAIN")
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.e(TAG, "AUDIOFOCUS_LOSS")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }



        }

    }

    /**
     * Each call replaces mediaPlayer with a new player and cancels any earlier timer before
     * starting a new one.
     */
    fun clean(fragment: Fragment,speakerType: SpeakerType,cleanType: CleanType,callback : () ->Unit,progressCallback : (progress : Int) -> Unit){

        mediaPlayer = MediaPlayer()
        val am: AudioManager? =  ApplicationGlobal.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
         val result =  am?.requestAudioFocus(mOnAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);
        // the ear speaker plays through the voice call stream
        var streamType = AudioManager.STREAM_VOICE_CALL
        if(speakerType == SpeakerType.SPEAKER)
             streamType = AudioManager.STREAM_MUSIC
        // FIRST_TIME picks clean_mode_1; any other clean type picks clean_mode_2.
        val soundRes = if(cleanType == CleanType.FIRST_TIME) R.raw.clean_mode_1 else R.raw.clean_mode_2

        val afd = fragment.resources.openRawResourceFd(soundRes)

        mediaPlayer?.apply {
            setDataSource(afd.fileDescriptor,afd.startOffset,afd.length)
            isLooping = false
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(streamType)
                    .build()
            )
            prepare()
            start()
        }
        // The descriptor is closed only after setDataSource and prepare have used it.
        afd.close()

        mediaPlayer?.setOnCompletionListener {
            if(fragment.isAdded) {
                stop()
                callback()
            }
        }

        // Duration of the prepared track in milliseconds; 2000 is used only when mediaPlayer is
        // null.
        val duration = mediaPlayer?.duration ?: 2000
        timer?.cancel()
        timer =  object : CountDownTimer(duration.toLong(),100) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("aaa","onTick: $duration : $millisUntilFinished" )
                // Progress runs from 0 to 1000: with a duration of 2000 and 1500 ms left, (2000 -
                // 1500) * 1000 / 2000 gives 250.
                val progress = (duration - millisUntilFinished.toInt())  * 1000 / duration
                progressCallback(progress)
            }
            override fun onFinish() {

            }
        }
        timer?.start()

    }

    /**
     * Releases the player, so clean must be called again to create a new one before any further
     * playback.
     */
    fun stop(){
        mediaPlayer?.stop()
        mediaPlayer?.release()
        timer?.cancel()
        (ApplicationGlobal.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.abandonAudioFocus(mOnAudioFocusChangeListener)
    }


    enum class SpeakerType{
        SPEAKER,EAR_SPEAKER
    }

    enum class CleanType{
        FIRST_TIME,SECOND_TIME
    }


}
