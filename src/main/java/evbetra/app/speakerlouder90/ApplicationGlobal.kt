/*
 * Acts as the Android Application subclass that sets up process-wide services at startup. onCreate
 * initializes Firebase, publishes itself through the companion's instance, installs the
 * crash-screen configuration, sets up AppDatabase and then creates AppOpenManagerInside. The
 * Firebase clients, preferences, permission handling and volume, boost and equalizer helpers are
 * lazy properties built on first access. SystemBoost and SystemEq share one SharedPrefManager, and
 * SystemVol reuses the one PermissionManagerOld. The class also supplies WorkManager's
 * configuration.
 */
package evbetra.app.speakerlouder90

import android.app.Application
import android.util.Log

import androidx.work.Configuration

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.util.AppOpenManagerInside
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq
import evbetra.app.speakerlouder90.vol_util.SystemVol

class ApplicationGlobal : Application(), Configuration.Provider {
    /**
     * Stays null until onCreate assigns it, so any read before then sees null.
     */
    var appOpenManagerInside : AppOpenManagerInside? = null

    private fun handleUncaughtException() {
    }

    val firebaseCrashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    val firebaseRemoteConfig : FirebaseRemoteConfig by lazy {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Both async setters return without waiting, so the first caller can get the instance
        // before the 10-second minimum fetch interval and the XML defaults take effect.
        firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
        )
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        firebaseRemoteConfig
    }

    val sharedPrefManager : SharedPrefManager by lazy {
        SharedPrefManager(this)
    }

    val permissionManager : PermissionManagerOld by lazy {
        PermissionManagerOld()
    }

    /**
     * First access also builds permissionManager, because the constructor reads it.
     */
    val systemVolume: SystemVol by lazy {
        SystemVol(
            context = this,
            permissionManager = permissionManager
        )
    }

    val systemBoost : SystemBoost by lazy {
        SystemBoost(
            sharedPrefManager = sharedPrefManager
        )
    }

    val systemEq : SystemEq by lazy {
        SystemEq(
            sharedPrefManager = sharedPrefManager
        )
    }

    /**
     * Log to Logcat and to Firebase Crashlytics
     */
    private fun log(msg: String, e: Throwable? = null) {
        Log.e(ApplicationGlobal::class.java.simpleName, msg, e)
        // Crashlytics keeps only the message as a log line attached to a later crash report; the
        // Throwable goes to Logcat alone.
        FirebaseCrashlytics.getInstance().log("E/${ApplicationGlobal::class.java.simpleName}: $msg")
    }

    override fun onCreate() {
        super.onCreate()

        // Runs before log(), which calls FirebaseCrashlytics.getInstance() and so needs the
        // default FirebaseApp to exist.
        FirebaseApp.initializeApp(this);
        log("onCreate")

        // Any read of instance before this assignment throws UninitializedPropertyAccessException.
        instance = this

        initCustomCrash()

        setUpOnesignal()

        AppDatabase.setup(this)

        // Created last, so the database and crash handling are already set up when it is built.
        appOpenManagerInside = AppOpenManagerInside(this)
    }

    private fun setUpOnesignal() {
    }

    private fun initCustomCrash() {

        log("initCustomCrash")

        // apply() installs these settings: the crash screen shows error details and keeps a record
        // of visited activities.
        CaocConfig.Builder.create()
            .backgroundMode(0)
            .showErrorDetails(true)
            .trackActivities(true)
            .apply()
    }

    companion object {
        lateinit var instance: ApplicationGlobal
    }

    override fun getWorkManagerConfiguration(): Configuration {
        // WorkManager reads this through Configuration.Provider, and it drops log messages below
        // INFO level.
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }
}
