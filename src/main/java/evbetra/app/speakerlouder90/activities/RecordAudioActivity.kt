/*
 * Counts seconds and shows them as HH:MM:SS, started and stopped by the toggle. Each run of
 * mStatusChecker adds one second, redraws the text, and re-posts itself 1000 ms later until
 * stopTimer removes the post. Nothing resets the count, so a later start resumes from the last
 * value.
 */
package evbetra.app.speakerlouder90.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityRecordAudioBinding

import java.util.concurrent.TimeUnit

class RecordAudioActivity : BaseActivity<ActivityRecordAudioBinding>() {

    override var className = "RecordAudioActivity"

    private var timeInSeconds: Long = 0

    private var mHandler: Handler? = null
    private val mInterval = 1000 // 1 second

    override fun getViewBinding(): ActivityRecordAudioBinding {
        return ActivityRecordAudioBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tbPlayStop.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                Toast.makeText(this, "start", Toast.LENGTH_SHORT).show()
                stopTimer()
            }else{
                Toast.makeText(this, "stop", Toast.LENGTH_SHORT).show()
                startTimer()
            }

        }
    }

    override fun onDestroy() {
        // This removes the pending re-post, so the main looper stops calling into this activity
        // and its binding once it is destroyed.
        stopTimer()
        super.onDestroy()
    }

    private fun startTimer() {
        mHandler = Handler(Looper.getMainLooper())
        // The first tick runs immediately instead of being posted, so the display shows 00:00:01
        // at once.
        mStatusChecker.run()
    }

    private fun stopTimer() {
        mHandler?.removeCallbacks(mStatusChecker)
    }

    private var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                timeInSeconds++;
                Log.e("timeInSeconds",timeInSeconds.toString())
               updateStopWatchView(timeInSeconds);
            } finally {
                // This sits in finally so the next tick is scheduled even if the update throws.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }
    }


    private fun updateStopWatchView(timeInSecond: Long) {
        val formattedStopWatch: String = getFormattedStopWatch(timeInSecond * 1000)
        Log.e("formattedTime",formattedStopWatch)
        binding.txtTimer.text = formattedStopWatch
    }

    /**
     * Takes whole hours off the total, then minutes, then seconds, and pads each part under 10
     * with a zero. For example, 3725000 ms gives 1 h, the 125000 ms left give 2 min, and the 5000
     * ms left give 5 s, so the result is "01:02:05". Hours of 100 or more print in full.
     */
    private fun getFormattedStopWatch(ms: Long): String {
        var milliseconds = ms
        val hours: Long = TimeUnit.MILLISECONDS.toHours(milliseconds)
        milliseconds -= TimeUnit.HOURS.toMillis(hours)
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        milliseconds -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(milliseconds)

        return (if (hours<10) "0" else "") + "$hours:"+(if (minutes<10) "0" else "") + "$minutes:"+(if (seconds<10) "0" else "") + "$seconds"
    }
}
