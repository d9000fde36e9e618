package com.bratetia.approck.lib

import android.content.Intent
import android.graphics.Color

import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.activities.SettingActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdMobUtilTest {

    /** Clicks go on at once until the target is reached; that click waits for the interstitial first. */
    @Test
    fun everyThirdClickAsksForAnInterstitialAndTheCountStartsAgain() {
        val activity = AppHost.open<SettingActivity>(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        AdMobUtil.setUp(activity, 3, 1, 3, Color.BLACK)
        var settled = false
        while (!settled) {   // clicks of earlier tests in this process still count: run up to a target first
            var atOnce = false
            AdMobUtil.buttonClickCount(activity) { atOnce = true }
            settled = !atOnce
            AppHost.runUntil(200) { false }
        }
        val answered = mutableListOf<Int>()
        val clickedAtOnce = (1..4).map { click ->
            AdMobUtil.buttonClickCount(activity) { answered += click }
            val atOnce = click in answered
            AppHost.runUntil(200) { false }
            atOnce
        }
        assertEquals(listOf(true, true, false, true), clickedAtOnce)
        assertEquals(listOf(1, 2, 3, 4), answered)
    }
}
