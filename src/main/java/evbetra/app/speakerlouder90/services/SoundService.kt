/*
 * Runs a long-lived service that keeps an audio boost and a five-band equalizer in step with
 * stored preferences, shows a foreground notification with an on/off switch, and draws floating
 * overlay views on top of other apps. Preference changes reach the service through
 * sharedPrefListener, which reapplies the boost, the equalizer or the overlay state. Tapping the
 * notification switch sends an "On" or "Off" intent back to onStartCommand, which flips
 * systemBoost.mute and rebuilds the notification. With overlay permission, a draggable quick ball
 * opens an expanded card holding a boost seek bar; with usage access, a polling coroutine tracks
 * the resumed app and shows the ball only for packages in the stored "selected_packages" list.
 * Dropping the ball onto the exclude target removes the current package from that list, and
 * onDestroy cancels the coroutines and detaches every overlay view.
 */
package evbetra.app.speakerlouder90.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.CombinedVibration
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.media.VolumeProviderCompat

import evbetra.app.reloudly.util.AppVar
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.AppsListActivity
import evbetra.app.speakerlouder90.activities.StartActivity
import evbetra.app.speakerlouder90.databinding.LayoutFloatingBallBinding
import evbetra.app.speakerlouder90.databinding.LayoutFloatingExcludeBinding
import evbetra.app.speakerlouder90.databinding.LayoutFloatingExpandedBinding
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq
import evbetra.app.speakerlouder90.vol_util.SystemVol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deprecated APIs below, such as stopForeground(Boolean), NotificationCompat.Builder(Context) and
 * TYPE_PHONE, are used on the older-SDK branches, so the warning is suppressed for the whole
 * class.
 */
@Suppress("DEPRECATION")
class SoundService : Service() {

    /*Manager Section*/
    private val sharedPrefManager by lazy { SharedPrefManager(this) }
    private val permissionManager by lazy { PermissionManagerOld() }
    private val systemVol by lazy { SystemVol(this, PermissionManagerOld()) }
    /**
     * The boost and equalizer helpers are built on the same SharedPrefManager instance that the
     * preference listener is registered on.
     */
    private val systemBoost by lazy { SystemBoost(sharedPrefManager) }
    private val systemEq by lazy { SystemEq(sharedPrefManager) }

    /*Job Section*/
    private var topActivityJob: Job? = null
    /**
     * Each job is cancelled before it is replaced and again in onDestroy. fadeOutJob holds the
     * pending 3-second dimming of the quick ball, and topActivityJob holds the foreground-app
     * polling loop.
     */
    private var fadeOutJob: Job? = null

    /*Listener Section*/
    private val sharedPrefListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                when (key) {
                    "boost_value", "boost_limit_per", "boost_mute" -> updateBoost()
                    "eq_mute",
                    "current_eq_0",
                    "current_eq_1",
                    "current_eq_2",
                    "current_eq_3",
                    "current_eq_4" -> updateEq()
                    "floating_widget_state", "selected_packages" -> {
                        // Overlay settings or the app list changed: re-add any detached views,
                        // reload the list, then re-check visibility for the last seen package, so
                        // the ball reacts without waiting for the next app switch.
                        setUpView()
                        updateSelectedApps()
                        updateQuickBallVisibility(lastPackageName)
                    }
                }
            }

    /*View Section*/
    internal val windowManager by lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    /**
     * Both sizes are read lazily from the system resources and then cached for the life of the
     * service; all overlay positions below are computed and clamped against them.
     */
    private val displayWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    private val displayHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }
    /**
     * The expanded card is inflated without a parent and is attached to the window manager only
     * while it is shown.
     */
    private val expandBinding by lazy { LayoutFloatingExpandedBinding.inflate(LayoutInflater.from(this), null, false) }
    internal val expandView by lazy { expandBinding.root }
    internal val expandParams by lazy { getLayoutParamsExpand() }
    /**
     * Only touches made by the user write the boost. updateBoost sets the progress from code with
     * fromUser false, so that update does not loop back into updateBoost.
     */
    private val boostSeekBarListener =
            object : CircularSeekBar.OnProgressChangeListener {
                override fun onStartTrackingTouch(seekBar: CircularSeekBar) {
                    log("boostSeekBarListener : onStartTrackingTouch")
                }

                override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
                    log("boostSeekBarListener : onStopTrackingTouch")
                }

                override fun onProgressChanged(
                        seekBar: CircularSeekBar,
                        progress: Int,
                        fromUser: Boolean
                ) {
                    log(
                            "boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser"
                    )
                    if (fromUser) {
                        resetQuickBallTimer()
                        // Moving the slider always unmutes, so dragging it while the booster is
                        // off turns it back on; updateBoost then reposts the notification in its
                        // "play" form.
                        systemBoost.mute = false
                        systemBoost.currentBoost = progress
                        updateBoost()
                    }
                }
            }
    /**
     * The quick ball is the small draggable overlay; its window position lives in
     * quickBallParams.x and quickBallParams.y.
     */
    private val quickBallBinding by lazy { LayoutFloatingBallBinding.inflate(LayoutInflater.from(this), null, false) }
    private val quickBallView by lazy { quickBallBinding.root }
    private val quickBallParams by lazy { getLayoutParamsBall() }
    /**
     * The exclude target is a square overlay shown only while the ball is being dragged with usage
     * access granted.
     */
    private val excludeBinding by lazy { LayoutFloatingExcludeBinding.inflate(LayoutInflater.from(this), null, false) }
    private val excludeView by lazy { excludeBinding.root }
    private val excludeParams by lazy { getLayoutParamsExclude() }

    /*State Section*/
    internal var lastPackageName: String = ""

    /*Collection Section*/
    private val selectedAppsList = arrayListOf<String>()

    /*MediaSession Section*/
    private val mediaSession by lazy { createMediaSession() }
    private val volumeProvider by lazy { createVolumnProvider() }

    /*Systems Section*/
    private val usageStatsManager by lazy { getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager }

    /**
     * One listener serves the ball, the full-screen backdrop, the card and its open button, and
     * tells them apart by view id.
     */
    private val clickListener =
            View.OnClickListener {
                when (it.id) {
                    quickBallView.id -> {
                        showHideQuickBall(false)
                        resetQuickBallTimer()
                        // A measured width of 0 means the card has never been laid out, so its
                        // size is not yet known for the placement maths in
                        // updateExpandedVisibility. After the removal, that call finds the view
                        // detached and adds it again, this time with a measured size.
                        if (expandBinding.cvExpanded.measuredWidth == 0) {
                            CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                // The expanded card has to be attached once to get measured before it can be positioned
                                withContext(Dispatchers.Main) {
                                    windowManager.addView(expandView, expandParams)
                                }
                                delay(100L)
                                withContext(Dispatchers.Main) {
                                    windowManager.removeView(expandView)
                                    updateExpandedVisibility()
                                }
                            }
                        } else {
                            updateExpandedVisibility()
                        }
                    }
                    // The backdrop fills the screen, so a tap outside the card reaches here while
                    // the card is attached, and the toggle closes it.
                    expandView.id -> {
                        resetQuickBallTimer()
                        updateExpandedVisibility()
                    }
                    // Closes the card and then opens the app list. FLAG_ACTIVITY_NEW_TASK is
                    // needed because the activity is started from a service context.
                    expandBinding.tvOpen.id -> {
                        updateExpandedVisibility()
                        Intent(this@SoundService, AppsListActivity::class.java).let {
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(it)
                        }
                    }
                }
            }

    /**
     * The session claims the media-button and transport-control flags and reports the playing
     * state at position 0 and speed 0.
     */
    private fun createMediaSession(): MediaSessionCompat {
        return MediaSessionCompat(this, "SoundServiceTag").also {
            it.setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
            it.setPlaybackState(
                    PlaybackStateCompat.Builder()
                            .setState(
                                    PlaybackStateCompat.STATE_PLAYING,
                                    0L,
                                    0f
                            )
                            .build()
            )
        }
    }

    /**
     * The provider uses absolute volume control with a range and start value taken from systemVol
     * when it is first created.
     */
    private fun createVolumnProvider(): VolumeProviderCompat {
        return object : VolumeProviderCompat(
                VolumeProviderCompat.VOLUME_CONTROL_ABSOLUTE,
                systemVol.systemMaxVol,
                systemVol.currentVolume
        ) {}
    }

    /**
     * CommonMethods keeps its tag in a shared field, so the tag is set again before every message.
     */
    internal fun log(msg: String, e: Throwable? = null) {
        CommonMethods.className = "SoundService"
        CommonMethods.log(msg, e)
    }

    /**
     * The service starts itself so it is in the started state. On O and later,
     * startForegroundService requires a startForeground call soon after; updateBoost below makes
     * that call by posting the notification.
     */
    override fun onCreate() {
        super.onCreate()
        log("onCreate")
        val intent = Intent(this, SoundService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }

        // Starting from the app's own package means the first poll reports a change as soon as any
        // other app resumes.
        lastPackageName = packageName
        // The listener is registered before the first apply, so a later preference write reaches
        // updateBoost, updateEq or setUpView.
        sharedPrefManager.setListener(sharedPrefListener)
        systemBoost.initLoudEnhancer()
        systemEq.initEqualizer()

        updateBoost()
        updateEq()
        setUpView()
    }

    /**
     * Clears the started flag, stops reacting to preferences, stops the helpers and both loops,
     * then detaches each overlay. removeView throws for a view that is not attached, so each call
     * is guarded.
     */
    override fun onDestroy() {
        log("onDestroy")
        AppVar.isServiceStarted = false
        sharedPrefManager.removeListener(sharedPrefListener)

        systemBoost.stop()
        systemEq.stop()

        topActivityJob?.cancel()
        topActivityJob = null
        fadeOutJob?.cancel()
        fadeOutJob = null

        if (ViewCompat.isAttachedToWindow(expandView)) {
            windowManager.removeView(expandView)
        }
        if (ViewCompat.isAttachedToWindow(quickBallView)) {
            windowManager.removeView(quickBallView)
        }
        if (ViewCompat.isAttachedToWindow(excludeView)) {
            windowManager.removeView(excludeView)
        }

        super.onDestroy()
    }

    /**
     * Binding is not supported; the service runs only in the started state.
     */
    override fun onBind(intent: Intent?): IBinder? {
        log("onBind")
        return null
    }

    /**
     * Actions come from the notification switch built in customNotification. The self-start in
     * onCreate sends no action, so it changes nothing here. START_NOT_STICKY means the system does
     * not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand : flags = $flags : startId = $startId")
        AppVar.isServiceStarted = true
        when (intent?.action) {
            "Off" -> {
                // "pause" picks the off-switch icon and the "off" text; the same notification id 2
                // replaces the one already shown.
                systemBoost.mute = true
                startForeground(
                        2,
                        customNotification(ApplicationGlobal.instance, "pause")
                )
            }
            "On" -> {
                systemBoost.mute = false
                startForeground(
                        2, customNotification(ApplicationGlobal.instance, "play"))
            }
        }

        // Not restarted after being killed; a fresh start runs onCreate again.
        return Service.START_NOT_STICKY
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun customNotification(context: Context, action: String): Notification {

        val remoteView = RemoteViews(context.packageName, R.layout.customnotification)
        val objectIntent = Intent(context, StartActivity::class.java)

        // The builder differs by SDK level: O and later need a channel id, older levels use the
        // deprecated constructor and setContent.
        var notificationBuilder: NotificationCompat.Builder? = null
        val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                            context,
                            0,
                            objectIntent,
                            PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                            context,
                            0,
                            objectIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    )
                }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id equals the action, "play" or "pause".
            val id = setNotificationChannel(context, action)
            notificationBuilder =
                    NotificationCompat.Builder(context, id)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setOnlyAlertOnce(true)
                            .setSmallIcon(R.drawable.app_icon)
                            .setContentIntent(pendingIntent)
                            .setCustomContentView(remoteView)
                            .setCustomBigContentView(
                                    remoteView
                            )
        } else {
            notificationBuilder =
                    NotificationCompat.Builder(context)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setSmallIcon(R.drawable.app_icon)
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent)
                            .setContent(remoteView)
        }
        val notification = notificationBuilder.build()
        // The left image is the app icon; the right image is the switch, whose icon follows the
        // action.
        remoteView.setImageViewResource(R.id.imagenotileft, R.drawable.app_icon)
        if (action == "play") {
            remoteView.setImageViewResource(R.id.imagenotiright, R.drawable.ic_on_switch)
        } else {
            remoteView.setImageViewResource(R.id.imagenotiright, R.drawable.ic_off_switch)
        }

        remoteView.setTextViewText(
                R.id.title,
                "Loudly"
        )
        remoteView.setTextViewText(
                R.id.text,
                if (action == "play") "Audio booster is on" else "Audio booster is off"
        )

        val intent = Intent(context, SoundService::class.java)
        // The switch sends the opposite state: a notification built with "play" sends "Off" when
        // tapped, and one built with "pause" sends "On".
        intent.action = if (action == "play") "Off" else "On"
        // Both states use request code 0, but their intents differ in action, so the system treats
        // them as separate pending intents.
        remoteView.setOnClickPendingIntent(
                R.id.imagenotiright,
                PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                )
        )

        (context.getSystemService(
                Context.NOTIFICATION_SERVICE
        ) as NotificationManager)
                .notify(2, notification)
        return notification
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setNotificationChannel(context: Context, channelId: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Loudly"
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = channelName
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = ContextCompat.getColor(context, R.color.app_purple)

            (context.getSystemService(
                    Context.NOTIFICATION_SERVICE
            ) as NotificationManager)
                    .createNotificationChannel(notificationChannel)
        }
        return channelId
    }

    /**
     * Syncs the seek bar to the stored boost, applies it, reposts the foreground notification to
     * match the mute state, and stops the service when setTarget reports failure.
     */
    private fun updateBoost() {
        log("updateBoost")
        expandBinding.seekBarBoost.progress = systemBoost.currentBoost
        val targetSet = systemBoost.setTarget()
        if (systemBoost.mute) {
            startForeground(
                    2,
                    customNotification(ApplicationGlobal.instance, "pause")
            )
        } else {
            startForeground(
                    2, customNotification(ApplicationGlobal.instance, "play"))
        }
        // Stopping comes after the notification is posted. stopForeground(false) leaves that
        // notification on screen while stopSelf ends the service.
        if (!targetSet) stopService()
    }

    /**
     * Applies all five bands, 0 to 4, which matches the current_eq_0 to current_eq_4 keys that
     * trigger this.
     */
    private fun updateEq() {
        log("updateEq")
        (0..4).forEach { systemEq.setBand(it) }
    }

    private fun stopService() {
        log("stopService")
        stopForeground(false)
        stopSelf()
    }

    /**
     * Runs from onCreate and again on every overlay-related preference change, so each addView is
     * guarded; adding an attached view a second time throws. Without overlay permission nothing is
     * set up. Listeners set again on later calls replace the earlier ones instead of stacking.
     */
    private fun setUpView() {
        log("setUpView")
        if (permissionManager.checkOverlayPermission(this)) {
            if (!ViewCompat.isAttachedToWindow(quickBallView)) {
                windowManager.addView(quickBallView, quickBallParams)
            }
            if (!ViewCompat.isAttachedToWindow(excludeView)) {
                windowManager.addView(excludeView, excludeParams)
            }
            // The exclude target stays hidden until a drag begins.
            excludeView.visibility = View.GONE
            listenVolumeButtons()

            // With usage access, the ball starts hidden and the polling loop decides its
            // visibility per foreground app; without usage access it stays visible over every app.
            if (permissionManager.checkUsageAccess(this)) {
                quickBallView.visibility = View.GONE
                listenScreenChange()
                updateSelectedApps()
            }

            // While dragging, each move un-dims the ball, restarts the fade timer, closes the
            // card, shows the exclude target and moves the ball. On release the target is hidden,
            // a drop onto it is checked, and the ball snaps to the nearer side edge.
            quickBallView.registerDraggableTouchListener(
                    initialPosition = { Point(quickBallParams.x, quickBallParams.y) },
                    positionListener = { newX, newY ->
                        showHideQuickBall(false)
                        resetQuickBallTimer()
                        if (ViewCompat.isAttachedToWindow(expandView)) {
                            windowManager.removeView(expandView)
                        }
                        if (permissionManager.checkUsageAccess(this@SoundService)) {
                            excludeView.visibility = View.VISIBLE
                        }
                        updateBallPosition(newX, newY)
                    },
                    dragStop = {
                        excludeView.visibility = View.GONE
                        isExcludeOverlap(quickBallParams.x, quickBallParams.y)
                        val nearEdge =
                                if (quickBallParams.x + quickBallView.measuredWidth / 2 >
                                                displayWidth / 2
                                ) {
                                    // The ball snaps by its centre, for example with displayWidth
                                    // 1080 and a ball 150 wide: x 600 gives centre 675, which is
                                    // past 540, so it snaps to 930; x 200 gives centre 275, so it
                                    // snaps to 0.
                                    displayWidth - quickBallView.measuredWidth
                                } else {
                                    0
                                }
                        updateBallPosition(nearEdge, quickBallParams.y)
                    }
            )
            quickBallView.setOnClickListener(clickListener)
            // Starts the 3-second countdown after which the ball dims.
            resetQuickBallTimer()
            expandView.setOnClickListener(clickListener)
            // The card has no branch in clickListener, so taps on it are consumed and do not reach
            // the backdrop, which would close it.
            expandBinding.cvExpanded.setOnClickListener(clickListener)
            expandBinding.tvOpen.setOnClickListener(clickListener)
            expandBinding.seekBarBoost.setOnProgressChangeListener(boostSeekBarListener)
        }
    }

    /**
     * The ball starts 45dp in from the right edge and halfway down the screen. NOT_FOCUSABLE keeps
     * key input with the app underneath, and NOT_TOUCH_MODAL lets touches outside the ball pass
     * through to it.
     */
    private fun getLayoutParamsBall(): WindowManager.LayoutParams {
        log("getLayoutParamsBall")
        return WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        displayWidth - CommonMethods.dpToPx(this, 45),
                        displayHeight / 2,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        } else {
                            WindowManager.LayoutParams.TYPE_PHONE
                        },
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT
                )
                .apply { gravity = Gravity.TOP or Gravity.START }
    }

    /**
     * Each axis is applied on its own, and only when it keeps the ball fully on screen, unless
     * ignoreEdges is set. For example, with displayWidth 1080 and a ball 150 wide, x 1000 exceeds
     * 930, so x keeps its old value while y may still move.
     */
    private fun updateBallPosition(
            xPosition: Int,
            yPosition: Int,
            ignoreEdges: Boolean = false,
    ) {
        log(
                "updatePosition : xPosition = $xPosition : yPosition = $yPosition : ignoreEdges = $ignoreEdges"
        )

        if ((xPosition >= 0 &&
                        xPosition <= displayWidth - quickBallView.measuredWidth)
                        .or(
                                ignoreEdges
                        )
        ) {
            quickBallParams.x = xPosition
        }
        if ((yPosition >= 0 &&
                        yPosition <= displayHeight - quickBallView.measuredHeight)
                        .or(
                                ignoreEdges
                        )
        ) {
            quickBallParams.y = yPosition
        }

        windowManager.updateViewLayout(quickBallView, quickBallParams)
    }

    /**
     * Hiding also closes the card and shrinks the ball to 80% size at 70% opacity; showing
     * restores full size and opacity.
     */
    internal fun showHideQuickBall(hide: Boolean) {
        log("showHideQuickBall : hide = $hide")
        if (hide) {
            if (ViewCompat.isAttachedToWindow(expandView)) {
                windowManager.removeView(expandView)
            }
            quickBallView.scaleX = .8f
            quickBallView.scaleY = .8f
            quickBallView.alpha = .7f
        } else {
            quickBallView.scaleX = 1.0f
            quickBallView.scaleY = 1.0f
            quickBallView.alpha = 1.0f
        }
    }

    /**
     * Cancelling first means only the latest interaction counts: the ball dims 3 seconds after the
     * last touch, on the main thread.
     */
    private fun resetQuickBallTimer() {
        log("resetQuickBallTimer")
        fadeOutJob?.cancel()
        fadeOutJob =
                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                    log("resetQuickBallTimer : fadeOutJob")
                    delay(3000L)
                    withContext(Dispatchers.Main) { showHideQuickBall(true) }
                }
    }

    /**
     * The window covers the whole screen, so taps outside the card land on the backdrop and close
     * it.
     */
    private fun getLayoutParamsExpand(): WindowManager.LayoutParams {
        log("getLayoutParamsExpand")
        return WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        0,
                        0,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        } else {
                            WindowManager.LayoutParams.TYPE_PHONE
                        },
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT
                )
                .apply { gravity = Gravity.TOP or Gravity.START }
    }

    /**
     * Toggles the card. When opening, the ball is removed and added again after the card, so the
     * ball's window stays above it. The card is placed just right of and below the ball, and flips
     * to the other side on an axis where it would run off screen.
     */
    internal fun updateExpandedVisibility() {
        log("updateExpandedVisibility")
        if (ViewCompat.isAttachedToWindow(expandView)) {
            windowManager.removeView(expandView)
        } else {
            if (ViewCompat.isAttachedToWindow(quickBallView)) {
                windowManager.removeView(quickBallView)
            }
            if (ViewCompat.isAttachedToWindow(expandView)) {
                windowManager.removeView(expandView)
            }
            windowManager.addView(expandView, expandParams)
            windowManager.addView(quickBallView, quickBallParams)
            (expandBinding.cvExpanded.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Example: displayWidth 1080, ball at x 900 and 150 wide gives calculatedX 1050. A
                // card 400 wide would end at 1450, which is past 1080, so it is anchored right
                // with end margin 180, ending exactly at the ball's left edge.
                val calculatedX = quickBallParams.x + quickBallView.measuredWidth
                var tempHorizontalBias = 0f
                var tempEndMargin = 0
                var tempStartMargin = calculatedX
                if (calculatedX + expandBinding.cvExpanded.measuredWidth > displayWidth) {
                    tempHorizontalBias = 1f
                    tempStartMargin = 0
                    tempEndMargin = displayWidth - quickBallParams.x
                }
                // The same check on the vertical axis: if the card would pass the bottom, it is
                // anchored to the bottom with its lower edge at the ball's top.
                val calculatedY = quickBallParams.y + quickBallView.measuredHeight
                var tempVerticalBias = 0f
                var tempBottomMargin = 0
                var tempTopMargin = calculatedY
                if (calculatedY + expandBinding.cvExpanded.measuredHeight > displayHeight) {
                    tempVerticalBias = 1f
                    tempTopMargin = 0
                    tempBottomMargin = displayHeight - quickBallParams.y
                }
                setMargins(tempStartMargin, tempTopMargin, tempEndMargin, tempBottomMargin)
                horizontalBias = tempHorizontalBias
                verticalBias = tempVerticalBias
                // The params are assigned back and a layout is requested so the new margins and
                // biases take effect.
                expandBinding.cvExpanded.layoutParams = this
                expandBinding.cvExpanded.requestLayout()
            }
        }
    }

    /**
     * The target is square, one 6.7th of the display width, centred horizontally near the bottom.
     * Example: width 1080 gives size 161, x 459 and y equal to displayHeight minus 289.
     */
    private fun getLayoutParamsExclude(): WindowManager.LayoutParams {
        log("getLayoutParamsExclude")
        val size = (displayWidth / 6.7f).toInt()
        return WindowManager.LayoutParams(
                        size,
                        size,
                        ((displayWidth - size) / 2),
                        displayHeight - (size * 1.8f).toInt(),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        } else {
                            WindowManager.LayoutParams.TYPE_PHONE
                        },
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT
                )
                .apply { gravity = Gravity.TOP or Gravity.START }
    }

    /**
     * A hit counts when the ball's centre point lies inside the target's rectangle. On a hit the
     * phone vibrates, the current package is dropped from the list and the ball's visibility is
     * re-evaluated. Without usage access there is no target and the result is false.
     */
    private fun isExcludeOverlap(
            xPosition: Int,
            yPosition: Int,
    ): Boolean {
        log("isExcludeOverlap : xPosition = $xPosition : yPosition = $yPosition")

        if (!permissionManager.checkUsageAccess(this)) {
            return false
        }
        val quickBallViewCenterX = xPosition + quickBallView.measuredWidth / 2
        val quickBallViewCenterY = yPosition + quickBallView.measuredHeight / 2
        val isWithinBounds =
                quickBallViewCenterX <= excludeParams.x + excludeView.measuredWidth &&
                        excludeParams.x <= quickBallViewCenterX &&
                        quickBallViewCenterY <= excludeParams.y + excludeView.measuredHeight &&
                        excludeParams.y <= quickBallViewCenterY
        if (isWithinBounds) {
            log("isExcludeOverlap : excluded")
            vibrate()
            addExcludeList()
            updateQuickBallVisibility(lastPackageName)
        }
        return isWithinBounds
    }

    /**
     * Removes the current package from the selected list and saves it under "selected_packages",
     * the key the preference listener above reacts to.
     */
    private fun addExcludeList() {
        log("addExcludeList")

        // Reloading first means the removal starts from the stored list and not from a stale copy.
        updateSelectedApps()
        if (selectedAppsList.contains(lastPackageName)) {
            selectedAppsList.remove(lastPackageName)
        }
        sharedPrefManager.putListString("selected_packages", selectedAppsList)
    }

    /**
     * A 50 ms pulse, using VibratorManager on S and later, VibrationEffect on O and later, and the
     * millisecond overload below O.
     */
    private fun vibrate() {
        log("vibrate")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VibratorManager::class.java)
            vibratorManager.vibrate(
                    CombinedVibration.createParallel(
                            VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
                    )
            )
        } else {
            val vibrator = getSystemService(Vibrator::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION") vibrator.vibrate(50L)
            }
        }
    }

    private fun listenVolumeButtons() {
        log("listenVolumeButtons")
    }

    /**
     * Polls the foreground package every 500 ms on the IO dispatcher and hands changes to the main
     * thread, where view visibility is changed. The previous loop is cancelled first, so repeated
     * setUpView calls do not stack loops.
     */
    private fun listenScreenChange() {
        topActivityJob?.cancel()
        topActivityJob = null
        topActivityJob =
                CoroutineScope(Dispatchers.IO).launch {
                    while (true) {
                        val topPackageName = getTopActivity()
                        log(
                                "listenScreenChange : topPackageName = $topPackageName : lastPackageName = $lastPackageName"
                        )
                        if (topPackageName != lastPackageName) {
                            lastPackageName = topPackageName
                            withContext(Dispatchers.Main) { updateQuickBallVisibility(lastPackageName) }
                        }
                        delay(500L)
                    }
                }
    }

    /**
     * Scans the last 2 seconds of usage events and keeps the package of the last ACTIVITY_RESUMED
     * event. If none occurred, it returns lastPackageName, so the caller sees no change.
     */
    private fun getTopActivity(): String {
        val time = System.currentTimeMillis()
        val usageEvents = usageStatsManager.queryEvents(time - 1000 * 2, time)
        var topActivity: String? = null
        while (usageEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                topActivity = event.packageName
            }
        }
        return topActivity ?: lastPackageName
    }

    /**
     * Replaces the in-memory list with the stored one, so additions and removals made elsewhere
     * both take effect.
     */
    private fun updateSelectedApps() {
        log("updateSelectedApps")
        selectedAppsList.clear()
        selectedAppsList.addAll(sharedPrefManager.getListString("selected_packages"))
    }

    /**
     * The ball shows only when the widget setting is on (it defaults to true) and the package is
     * in the selected list. For example, with the setting on and the package missing from the
     * list, the ball is GONE.
     */
    internal fun updateQuickBallVisibility(topPackageName: String) {
        val isWidgetStatus = sharedPrefManager.getBoolean("floating_widget_state", true)
        val isInList = selectedAppsList.contains(topPackageName)
        log(
                "updateQuickBallVisibility : topPackageName = $topPackageName : selectedAppsList = $selectedAppsList " +"Status: $isWidgetStatus, isInList: $isInList",
        )
        if (isWidgetStatus) {
            if (isInList) {
                quickBallView.visibility = View.VISIBLE
            } else {
                // Ensure quickBallView is not visible if the app is not in the list
                quickBallView.visibility = View.GONE
            }
        } else {
            // Ensure quickBallView is not visible if the status is disabled
            quickBallView.visibility = View.GONE
        }
    }
}
