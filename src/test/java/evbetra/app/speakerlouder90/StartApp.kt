package evbetra.app.speakerlouder90

import android.app.Activity
import android.content.Intent


import evbetra.app.speakerlouder90.activities.StartActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The app's start command (see README): starts the app twice in Robolectric, as on a fresh install,
 * follows the screens it opens by itself, prints them and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Numbers the screenshots across both runs, so files sort in the order the screens appeared.
     */
    private var shot = 0

    @Test
    fun start() {
        // Both runs happen in one test and share one Application, so preferences and services from
        // the first run carry into the second.
        repeat(2) { run ->
            println("== start ${run + 1}")
            var activity: Activity = AppHost.open<StartActivity>(
                Intent(RuntimeEnvironment.getApplication(), StartActivity::class.java)
            )
            while (true) {
                println("screen: ${activity.javaClass.name}")
                AppHost.screenshot(activity, File("target/screens/${++shot}-${activity.javaClass.simpleName}.png"))
                // A screen that opens nothing else within 12 s ends the run.
                val next = AppHost.nextIntent(activity, 12_000) ?: break
                activity = AppHost.open(next)
            }
        }
    }
}
