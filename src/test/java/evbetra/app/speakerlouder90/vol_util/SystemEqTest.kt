/*
 * Tests SystemEq's stored band levels against what reaches the equalizer, and checks that reading
 * band labels leaves the bass boost strength alone.
 */
package evbetra.app.speakerlouder90.vol_util

import evbetra.app.speakerlouder90.ApplicationGlobal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemEqTest {
    private val systemEq = ApplicationGlobal.instance.systemEq

    @Test
    fun bandsAreKeptAboveTheLowestLevelAndAppliedAroundTheMiddle() {
        assertEquals(3000, systemEq.rangeDifference)
        systemEq.setCurrentEq(0, 2000)
        systemEq.setCurrentEq(4, 0)
        assertEquals(2000, systemEq.getCurrentEq(0))

        assertTrue(systemEq.setBand(0))
        assertTrue(systemEq.setBand(4))
        // The applied level is the stored level minus half the range: 2000 − 3000/2 = 500, and 0 −
        // 1500 = −1500.
        assertEquals(500, SystemEq.equalizer!!.getBandLevel(0).toInt())
        assertEquals(-1500, SystemEq.equalizer!!.getBandLevel(4).toInt())
    }

    @Test
    fun theChosenBassStrengthStaysWhenTheBandLabelsAreRead() {
        systemEq.setBoost(30)
        assertEquals("60.0 Hz", systemEq.getText(0))
        // setBoost(30) is expected to give a bass boost strength of 300, which is ten per step.
        assertEquals(300, SystemEq.bassBoost!!.roundedStrength.toInt())
    }
}
