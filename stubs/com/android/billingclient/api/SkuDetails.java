// Stand-in for Google Play Billing (a store service): a product for sale; the stand-in store has none.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;
    private final String subscriptionPeriod;

    /**
     * Built from four fields in this stub; the library builds it from a JSON string.
     */
    SkuDetails(String sku, String title, String price, String subscriptionPeriod) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }
}
