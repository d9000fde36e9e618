/*
 * Runs the sound boost and equalizer as a foreground service driven by shared preferences.
 * onCreate registers a preference listener, initializes the loudness enhancer and the equalizer,
 * and applies the stored values once. It stops the service only when neither effect starts. Each
 * later preference change is routed by key to updateBoost or updateEq, which push the new values
 * into SystemBoost or SystemEq. onStartCommand creates the notification channel before posting the
 * foreground notification. onDestroy unregisters the listener before stopping both effects.
 */
package evbetra.app.speakerlouder90.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.HomeActivity
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq

class SoundServiceLollipop : Service() {
    private val sharedPrefManager: SharedPrefManager by lazy { SharedPrefManager(this) }
    private val systemBoost: SystemBoost by lazy { SystemBoost(sharedPrefManager) }
    private val systemEq: SystemEq by lazy { SystemEq(sharedPrefManager) }
    var notification: NotificationCompat.Builder? = null

    /**
     * Keys are matched by exact string and any other key is ignored, so a new boost or band
     * preference takes effect while the service runs only if it is added to one of these branches.
     */
    private val sharedPrefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "boost_limit_per", "boost_value", "boost_mute" -> {
                updateBoost()
            }
            "current_eq_0", "current_eq_1", "current_eq_2",
            "current_eq_3", "current_eq_4", "eq_mute" -> {
                updateEq()
            }
        }
    }

    private fun log(msg: String, thr: Throwable? = null) {
        CommonMethods.className = "SoundServiceLollipop"
        CommonMethods.log(msg, thr)
    }

    override fun onCreate() {
        super.onCreate()
        log("onCreate")

        sharedPrefManager.setListener(sharedPrefListener)
        // Both initializers run even when the first fails, so one effect can work without the
        // other.
        val isSystemBoostInit = systemBoost.initLoudEnhancer()
        val isSystemEqInit = systemEq.initEqualizer()

        if (!isSystemBoostInit && !isSystemEqInit) {
            stopService()
            return
        }

        // Applies the values already saved, because the listener fires only on later changes.
        updateBoost()
        updateEq()
    }

    override fun onDestroy() {
        log("onDestroy")
        // Unregistering first keeps a preference change during teardown from calling updateBoost
        // or updateEq on effects that are being stopped.
        sharedPrefManager.removeListener(sharedPrefListener)
        systemBoost.stop()
        systemEq.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        log("onBind")
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand : flags = $flags : startId = $startId")

        createNotificationChannel()

        showNotification(flags)

        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        return START_NOT_STICKY
    }

    private fun createNotificationChannel() {
        log("createNotificationChannel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            // The builder in showNotification passes the same channel id string, so the two must
            // match for the notification to post on Android O and later.
            val channel = NotificationChannel(
                "my_channel_0298",
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(flags: Int) {
        log("showNotification")

        val notificationIntent = Intent(this, HomeActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        notification =
            NotificationCompat.Builder(this, "my_channel_0298").setContentTitle(getString(R.string.notification_title))
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_speaker)
                .setContentIntent(pendingIntent)

        // Promotes the service to the foreground under this notification id and keeps the builder
        // in the notification field.
        startForeground(8, notification!!.build())
    }

    private fun updateBoost() {
        log("updateBoost")
        val isTargetUpdated = systemBoost.setTarget()
        // A failed boost update stops the whole service, and the equalizer stops with it.
        if (!isTargetUpdated) {
            stopService()
        }
    }

    private fun updateEq() {
        log("updateEq")
        // Pushes bands 0 to 4, the same five indices whose current_eq keys the listener watches.
        for (i in 0 until 5) {
            systemEq.setBand(i)
        }
    }

    private fun stopService() {
        log("stopService")
        stopForeground(true)
        stopSelf()
    }
}
