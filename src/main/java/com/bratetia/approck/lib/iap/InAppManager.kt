/*
 * Wraps a Play Billing client for one product type and a fixed list of product ids.
 * setUpBillingClient connects and then runs two queries side by side: owned purchases, whose
 * result sets the purchased flag and goes to Utils.purchaseCallback, and product details, which
 * fill the lists used for display and for launching purchases. purchase can start a flow only
 * after the details have arrived, and its outcome returns through the client's listener into
 * onPurchasesUpdated.
 */
package com.bratetia.approck.lib.iap

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.model.PurchaseModel

// type is a BillingClient.SkuType: "inapp" or "subs". licenseKey is the app's Play licence key; the app passes
// a placeholder and the store stand-in signs nothing, so it is not used.
class InAppManager(
    licenseKey: String,
    private val productIds: ArrayList<String>,
    private val type: String
) {
    /**
     * One PurchaseModel per returned SkuDetails, in the same order as skuDetailsList; empty until
     * the details query succeeds.
     */
    val allProductList = ArrayList<PurchaseModel>()

    private val skuDetailsList = ArrayList<SkuDetails>()
    private var billingClient: BillingClient? = null
    /**
     * Set from the owned-purchases query and set to true by a completed purchase of one of our
     * products.
     */
    private var purchased = false

    fun setUpBillingClient(activity: Activity) {
        val client = BillingClient.newBuilder(activity.applicationContext)
            .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A later setup or disconnectConnection changes billingClient, so results from an
                // older client stop here.
                if (billingClient !== client) return
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    log("setup failed: ${billingResult.debugMessage}")
                    Utils.purchaseCallback?.invoke(false)
                    return
                }
                client.queryPurchasesAsync(type) { result, purchases ->
                    if (billingClient !== client) return@queryPurchasesAsync
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A failed query keeps the earlier value, which is still reported below.
                        purchased = purchases.any { isOwnPurchase(it) }
                    }
                    Utils.purchaseCallback?.invoke(purchased)
                }
                val params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(type).build()
                client.querySkuDetailsAsync(params) { result, list ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) return@querySkuDetailsAsync
                    // Both lists are cleared and refilled together so they keep the same length
                    // and order; a failed query leaves them as they were.
                    skuDetailsList.clear()
                    allProductList.clear()
                    list.orEmpty().forEach {
                        skuDetailsList.add(it)
                        allProductList.add(PurchaseModel(it.sku, it.title, it.price, it.subscriptionPeriod))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                log("billing service disconnected")
            }
        })
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK result, a user cancel included, is only logged; the purchase callback is not
        // called.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            log("purchase not completed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        // Pending purchases and purchases of other products are left out, so nothing is reported
        // until one of ours is PURCHASED.
        val bought = purchases.orEmpty().filter { isOwnPurchase(it) }
        if (bought.isEmpty()) return
        purchased = true
        Utils.firebaseEventCallback?.invoke("purchase_success", Bundle().apply {
            putString("product_id", bought.first().skus.firstOrNull())
        })
        Utils.purchaseCallback?.invoke(true)
    }

    private fun isOwnPurchase(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.skus.any { it in productIds }

    fun isPurchased(): Boolean = purchased

    fun purchase(activity: Activity, productId: String) {
        val client = billingClient
        val skuDetails = skuDetailsList.firstOrNull { it.sku == productId }
        // Nothing starts before setup and the details query have both finished, or for an id the
        // store did not return.
        if (client == null || skuDetails == null) {
            log("purchase: $productId is not offered")
            return
        }
        val result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            log("purchase: $productId: ${result.debugMessage}")
        }
    }

    fun disconnectConnection() {
        billingClient?.endConnection()
        // Dropping the reference makes purchase a no-op until setUpBillingClient runs again.
        billingClient = null
    }

    private fun log(msg: String) {
        Log.d("InAppManager", "$type: $msg")
    }
}
