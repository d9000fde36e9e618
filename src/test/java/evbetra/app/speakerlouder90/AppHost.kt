package evbetra.app.speakerlouder90

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import evbetra.app.reloudly.util.AppVar

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

import java.io.File
import java.time.Duration

/** Runs the app in Robolectric the way Android would: it opens the screens that the app starts. */
object AppHost {
    private var current: ActivityController<out Activity>? = null
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var servicesOf: Application? = null

    /** Idles the main looper (and lets the app's background coroutines run) until [done] holds. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // The timeout is wall-clock time, while each pass advances the looper clock by only 20 ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Services started during the idle are created on the same pass, so conditions that
            // depend on them can hold.
            runServices()
            if (done()) return true
            // The real sleep gives background threads time to run, since they do not follow the
            // paused looper clock.
            Thread.sleep(20)
        }
        // One last idle and check, so a condition reached on the final pass still counts; timing
        // out returns false instead of throwing.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** A new test is a new start of the app's process: the last one's services are gone with it. */
    private fun sameApp(): Application {
        val app = RuntimeEnvironment.getApplication()
        // Each test gets a new Application, so the services flag and the controllers of the
        // previous test no longer apply.
        if (servicesOf !== app) {
            AppVar.isServiceStarted = false
            services.clear()
            current = null
            servicesOf = app
        }
        return app
    }

    /** Creates the services that the app started (once each, as Android does) and ends those it stopped. */
    private fun runServices() {
        val app = sameApp()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // Intents without an explicit component are skipped, since no class can be built from
            // them.
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            service.withIntent(intent).startCommand(0, 1)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            // Stopping a service that was never created finds nothing to remove and destroys
            // nothing.
            services.remove(intent.component?.className)?.destroy()
        }
    }

    /** The screen that [activity] goes on to within [timeoutMs] (the last one, when it starts several at once), or null. */
    fun nextIntent(activity: Activity, timeoutMs: Long = 10_000): Intent? {
        if (!runUntil(timeoutMs) { shadowOf(activity).peekNextStartedActivity() != null }) return null
        // Waits a little longer so screens started right after the first one are also queued.
        runUntil(300) { false }
        // The queue is cleared, so the next call only sees screens started after this one.
        return shadowOf(activity).nextStartedActivity.also { shadowOf(activity).clearNextStartedActivities() }
    }

    /** Creates, starts and resumes the activity that [intent] names; the screen below it stops, or ends if it finished. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        sameApp()
        // Only the last opened screen is tracked; screens opened before it stay as they were left.
        current?.let { below ->
            below.pause().stop()
            if (below.get().isFinishing) below.destroy()
        }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        current = controller
        return controller.get()
    }

    /** Touches [view] at [points] in turn (down at the first, up at the last) and lets the app react. */
    fun touch(view: View, vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        // A single point becomes a down and an up at the same place, which is a tap.
        val path = if (points.size == 1) listOf(points[0], points[0]) else points.toList()
        path.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; path.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Events are 20 ms apart in event time, whatever the real time between them.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, x, y, 0))
        }
        runUntil(300) { false }
    }

    /** The view of the item at [position] in [list], once it is laid out. */
    fun item(list: RecyclerView, position: Int): View {
        runUntil { list.findViewHolderForAdapterPosition(position) != null }
        // If the item never gets a view holder, the !! fails the test with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Draws the activity's window into a PNG file (needs GraphicsMode NATIVE). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // The size is fixed at 720 x 1280, so every screenshot has the same size whatever the
        // configured device.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
