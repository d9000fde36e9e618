/*
 * Plays a bundled demo clip on a loop, marks the tutorial as seen, and when the close button is
 * tapped, logs how far the clip got and sends the user onward. onCreate clears the first-install
 * flag, wires the close button and queues a one-time layout pass that sizes the video to its
 * container. onResume restarts playback each time the screen returns. On close, the next screen
 * depends on media permission, connectivity, premium state and remote config, which can put a
 * subscription screen first. The close job is kept in the companion object, so every instance
 * shares it.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.imageview.ShapeableImageView
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityVideoBinding
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.Constants
import evbetra.app.speakerlouder90.util.PermissionManager

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity : BaseActivity<ActivityVideoBinding>() {
    override var className = "VideoActivity"

    private val videoView: VideoView? by lazy { findViewById(R.id.video_view) }
    private val ivClose: ShapeableImageView? by lazy { findViewById(R.id.iv_close) }
    private val clTop: ConstraintLayout? by lazy { findViewById(R.id.clTop) }

    override fun getViewBinding(): ActivityVideoBinding =
        ActivityVideoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharedPrefManager.putBoolean("is_first_install", false)
        firebaseEvent("tutorial_video")

        // Any pending close job is cancelled and replaced, so repeated taps leave only the latest
        // routing job running.
        ivClose?.setOnClickListener {
            job?.cancel()
            job = null
            job = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    val isFirst =
                        sharedPrefManager.getBoolean("is_first_install", true)
                    // A missing video view counts as zero, giving "0 min, 0 sec".
                    val time = videoView?.currentPosition?.toLong() ?: 0L
                    // The seconds part is the remainder after whole minutes. For example, 125000
                    // ms gives 2 minutes and 125 − 120 = 5 seconds, so the string is "2 min, 5
                    // sec".
                    val videoPlayedDuration = String.format(
                        "%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(time),
                        TimeUnit.MILLISECONDS.toSeconds(time) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        time
                                    )
                                )
                    )
                    val bundle = Bundle()
                    bundle.putString("tutorial_video_played_duration", videoPlayedDuration)
                    firebaseEvent("tutorial_video_closed", bundle)
                    // Permission is checked at tap time. The target is the home screen if media
                    // permissions are granted, otherwise the permission screen.
                    val cls = if (permission()) {
                        NewHomeActivity::class.java
                    } else {
                        PermissionActivity::class.java
                    }
                    // The connectivity result comes back through a callback. When offline, the
                    // user goes straight to the target and never sees the subscription screen.
                    Utils.hasInternetConnection(this@VideoActivity) {
                        if (it) {
                            if (isPremium()) {
                                startActivity(Intent(this@VideoActivity, cls))
                                finishAffinity()
                            } else {
                                val subsScreen =
                                    firebaseRemoteConfig.getBoolean("subs_screen")
                                val subsScreenVisibilityCount =
                                    firebaseRemoteConfig.getLong("subs_screen_visibility_count")
                                // These static fields on SubsActivity are filled in before it is
                                // launched. Its callback opens the chosen target screen.
                                SubsActivity.purchaseModel = inAppSubs?.allProductList
                                SubsActivity.selectedSubs =
                                    firebaseRemoteConfig.getString("selected_subs")
                                SubsActivity.callback = {
                                    startActivity(Intent(this@VideoActivity, cls))
                                }
                                // The subscription screen is shown only when the remote flag is on
                                // and getSubsScreenPeriod approves the stored visibility count.
                                // Otherwise the user goes straight to the target.
                                val intent = if (subsScreen) {
                                    if (CommonMethods.getSubsScreenPeriod(
                                            sharedPrefManager,
                                            subsScreenVisibilityCount
                                        )
                                    ) {
                                        Intent(this@VideoActivity, SubsActivity::class.java)
                                    } else {
                                        Intent(this@VideoActivity, cls)
                                    }
                                } else {
                                    Intent(this@VideoActivity, cls)
                                }
                                // The from_splash extra is added only when isFirst is false and
                                // the remote flag is on, even if the intent points to the target
                                // screen.
                                if (!isFirst && subsScreen) {
                                    intent.putExtra("from_splash", true)
                                }
                                startActivity(intent)
                                // finishAffinity clears this task's activities, so pressing back
                                // does not return to the video.
                                finishAffinity()
                            }
                        } else {
                            startActivity(Intent(this@VideoActivity, cls))
                            finishAffinity()
                        }
                    }
                }
            }

        }

        adjustVideoViewSize()
    }

    private fun permission(): Boolean {
        return PermissionManager.isPermissions(
            this,
            Constants.Permissions.PERMISSIONS_MEDIA
        )
    }

    private var isRunning = false
    override fun onResume() {
        super.onResume()
        startVideo()
    }

    override fun onDestroy() {
        isRunning = false
        videoView?.stopPlayback()
        super.onDestroy()
    }

    private fun startVideo() {
        isRunning = true
        // Builds an android.resource URI from the package name and the raw resource id of the demo
        // clip.
        val uri = Uri.parse("android.resource://$packageName/${R.raw.loudly_app_demo}")
        videoView?.setVideoURI(uri)
        videoView?.start()
        // The listener only turns on looping once the clip is prepared, so playback repeats
        // indefinitely.
        videoView?.setOnPreparedListener {
            it.isLooping = true
        }
    }

    private fun adjustVideoViewSize() {
        clTop?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first because applying the constraints triggers a
                // new layout, which would otherwise call it again.
                clTop?.viewTreeObserver!!.removeOnGlobalLayoutListener(this)
                val videoWidth = 1920
                val videoHeight = 1080

                val containerHeight = clTop!!.measuredHeight.toFloat()
                val containerWidth = clTop!!.measuredWidth.toFloat()

                // 1920 / 1080 ≈ 1.778, the clip's width-to-height ratio.
                val videoAspectRatio = videoWidth.toFloat() / videoHeight

                // This is height over width, the inverse of the video ratio's orientation. For a
                // 1080 × 2160 container it is 2.0, so finalRatio is 2.0 / 1.778 = 1.125, applied
                // as "1:1.125".
                val screenVideoAspectRatio = containerHeight / containerWidth
                val finalRatio = screenVideoAspectRatio / videoAspectRatio

                val constraintSet = ConstraintSet()
                constraintSet.clone(clTop)
                constraintSet.setDimensionRatio(R.id.video_view, "1:$finalRatio")
                constraintSet.applyTo(clTop)
            }
        })
    }

    companion object {
        /**
         * Being static, the job outlives any single activity instance and is shared across them.
         */
        private var job: Job? = null
    }
}
