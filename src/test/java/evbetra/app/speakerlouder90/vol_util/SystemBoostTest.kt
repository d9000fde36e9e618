/*
 * Tests SystemBoost's limits on the shared instance. A boost above the maximum is ignored,
 * lowering the maximum clamps the boost, zero mutes, and the boost becomes the loudness enhancer's
 * gain.
 */
package evbetra.app.speakerlouder90.vol_util

import android.media.audiofx.LoudnessEnhancer

import evbetra.app.speakerlouder90.ApplicationGlobal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemBoostTest {
    private val systemBoost = ApplicationGlobal.instance.systemBoost

    @Test
    fun boostStaysWithinTheMaximum() {
        systemBoost.maxBoost = 50
        systemBoost.currentBoost = 40
        // 80 is over the maximum of 50 and is dropped rather than clamped, so 40 stays.
        systemBoost.currentBoost = 80
        assertEquals(40, systemBoost.currentBoost)
    }

    @Test
    fun boostOfZeroMutesAndAnyBoostUnmutes() {
        systemBoost.currentBoost = 60
        systemBoost.currentBoost = 0
        assertTrue(systemBoost.mute)
        assertEquals(0, systemBoost.currentBoost)

        systemBoost.currentBoost = 30
        assertFalse(systemBoost.mute)
        assertEquals(30, systemBoost.currentBoost)
    }

    @Test
    fun theBoostIsAppliedAsTheLoudnessEnhancerGain() {
        systemBoost.currentBoost = 60
        assertTrue(systemBoost.initLoudEnhancer())
        assertTrue(systemBoost.setTarget())
        // loudnessEnhancer is a private static field, hence the reflection and get(null). A boost
        // of 60 is expected as 6000 mB, which is 100 mB per boost point.
        val enhancer = SystemBoost::class.java.getDeclaredField("loudnessEnhancer").apply { isAccessible = true }.get(null) as LoudnessEnhancer
        assertEquals(6000f, enhancer.targetGain, 0f)
        assertTrue(enhancer.enabled)
    }

    @Test
    fun loweringTheMaximumLowersTheBoost() {
        systemBoost.currentBoost = 90
        // Unlike a boost set too high, a lower maximum pulls the existing boost of 90 down to 50.
        systemBoost.maxBoost = 50
        assertEquals(50, systemBoost.currentBoost)
    }
}
