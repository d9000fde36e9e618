package com.bratetia.approck.lib.model

// One product offered by the store; period is the ISO 8601 billing period (e.g. P1M), empty for one-time products.
data class PurchaseModel(
    val productId: String,
    val title: String,
    val price: String,
    val period: String
)
