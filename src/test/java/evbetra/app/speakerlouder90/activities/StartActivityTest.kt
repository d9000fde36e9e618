package evbetra.app.speakerlouder90.activities

import android.content.Intent

import evbetra.app.speakerlouder90.AppHost

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun freshInstallGoesFromSplashToIntroVideo() {
        val splash = AppHost.open<StartActivity>(Intent(RuntimeEnvironment.getApplication(), StartActivity::class.java))
        assertEquals(VideoActivity::class.java.name, AppHost.nextIntent(splash)?.component?.className)
    }
}
