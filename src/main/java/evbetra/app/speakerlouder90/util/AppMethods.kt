/*
 * Converts drawables to square bitmaps, debounces clicks, and starts, stops or restarts the sound
 * service. Whether the service is running is read from a shared flag in AppVar, so start and stop
 * both rely on that flag. One coroutine job is kept so that a new start request cancels a pending
 * one.
 */
package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock

import evbetra.app.reloudly.util.AppVar
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.services.SoundService
import evbetra.app.speakerlouder90.vol_util.SystemVol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppMethods {
    /**
     * Sets the shared log tag to this object's name, then restores "CommonMethods" so later logs
     * keep their own tag.
     */
    private fun log(msg: String, e: Throwable? = null) { CommonMethods.className = "AppMethods"; CommonMethods.log(msg, e); CommonMethods.className = "CommonMethods" }

    fun drawableToBitmap(drawable: Drawable, pixel: Int): Bitmap {
        // Bitmap drawables are scaled directly. For example, a pixel value of 48 gives a 48x48
        // bitmap whatever the source's aspect ratio.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return Bitmap.createScaledBitmap(drawable.bitmap, pixel, pixel, true)
        val bitmap : Bitmap =
            if(drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) Bitmap.createBitmap(pixel, pixel, Bitmap.Config.ARGB_8888)
                else Bitmap.createBitmap(pixel, pixel, Bitmap.Config.ARGB_8888)
        // Other drawables are drawn into a blank square ARGB bitmap, with their bounds stretched
        // to fill it.
        drawable.setBounds(0, 0, pixel, pixel)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    var job : Job? = null
    fun startSoundService(activity: Activity, systemVol: SystemVol) {
        log("startSoundService")
        // Cancels any earlier start that is still pending, so only the latest request runs.
        job?.cancel(); job = null
        job = CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if (isSoundServiceRunning(activity).not()) {
                    val serviceIntent = Intent(activity, SoundService::class.java)
                    try {
                        // From Android O onward, the service is started through
                        // startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            ApplicationGlobal.instance.startForegroundService(serviceIntent)
                        else
                            ApplicationGlobal.instance.startService(serviceIntent)
                        // Briefly pause and resume playback after the service starts
                        if(systemVol.playPause) CoroutineScope(Dispatchers.Default).launch { systemVol.setPlayPause(false, activity); delay(1500); systemVol.setPlayPause(true, activity) }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }

    private var clickTime = 0L
    fun isValidClick(): Boolean {
        // Rejects any call within 1000 ms of the last accepted click. For example, if a click is
        // accepted at 5000, a call at 5800 returns false and one at 6000 is accepted and resets
        // the time.
        if(SystemClock.elapsedRealtime() - clickTime < 1000) return false
        else clickTime = SystemClock.elapsedRealtime(); return true
    }

    fun restartService(activity: Activity, systemVol: SystemVol) {
        log("restartService")
        stopSoundService(activity)
        // The start runs later on the main dispatcher and does nothing if the shared flag still
        // reports the service as running.
        startSoundService(activity, systemVol)
    }

    fun stopSoundService(context: Context) {
        log("stopSoundService")
        val serviceIntent = Intent(context, SoundService::class.java)
        if (isSoundServiceRunning(context)) context.stopService(serviceIntent)
    }

    /**
     * The context is not used, and the result is only the shared flag.
     */
    fun isSoundServiceRunning(context: Context): Boolean = AppVar.isServiceStarted

    fun getRandomNo(): Int = 1

    fun isPlayerService(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) return true
        }
        return false
    }
}
