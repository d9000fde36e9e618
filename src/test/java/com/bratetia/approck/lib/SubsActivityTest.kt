package com.bratetia.approck.lib

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.model.PurchaseModel

import evbetra.app.speakerlouder90.AppHost

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubsActivityTest {

    @Test
    fun theOfferedPlansCanBeBoughtAndCloseGoesBack() {
        SubsActivity.purchaseModel = arrayListOf(
            PurchaseModel("week_subs", "Week", "$1.99", "P1W"),
            PurchaseModel("month_subs", "Month", "$4.99", "P1M")
        )
        SubsActivity.selectedSubs = "month_subs"
        var splashCallback = false
        SubsActivity.callback = { splashCallback = true }
        val bought = mutableListOf<String>()
        val subs = AppHost.open<SubsActivity>(Intent(RuntimeEnvironment.getApplication(), SubsActivity::class.java))
        Utils.buySubscription = { bought += it }

        subs.findViewById<View>(R.id.btnSubscribe).performClick()
        val plans = subs.findViewById<RecyclerView>(R.id.recyclerPlans)
        AppHost.item(plans, 0).performClick()
        subs.findViewById<View>(R.id.btnSubscribe).performClick()
        assertEquals(listOf("month_subs", "week_subs"), bought)

        subs.findViewById<View>(R.id.btn_setting).performClick()
        assertTrue(subs.isFinishing)
        assertFalse(splashCallback)
    }
}
