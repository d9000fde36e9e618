// Stand-in for Google Play Billing (a store service): it connects at once and answers "not purchased":
// no purchases, no products for sale, and a purchase flow reports the item unavailable. Results reach the
// listeners on the main thread, as with the real client. Only a test may mark a product bought on its device
// (the app's Application), through setPurchasedForTest; nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class BillingClient {
    private static final WeakHashMap<Context, Set<String>> purchasedForTest = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context device;
    private boolean ready;

    private BillingClient(Context context) {
        device = context.getApplicationContext();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: the store reports this product as bought on the device of [context] from now on. */
    public static void setPurchasedForTest(Context context, String productId) {
        synchronized (purchasedForTest) {
            Set<String> bought = purchasedForTest.get(context.getApplicationContext());
            if (bought == null) purchasedForTest.put(context.getApplicationContext(), bought = new LinkedHashSet<>());
            bought.add(productId);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        BillingResult result = connectionResult();
        List<Purchase> purchases = new ArrayList<>();
        if (ready) {
            synchronized (purchasedForTest) {
                Set<String> bought = purchasedForTest.get(device);
                if (bought != null) for (String productId : bought) purchases.add(new Purchase(productId));
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return connectionResult();
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Nothing is for sale in the stand-in store.");
    }

    private BillingResult connectionResult() {
        return ready
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new BillingClient(context);
        }
    }
}
