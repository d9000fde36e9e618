/*
 * Overrides the load-failure and load-success callbacks of AdListener, but each override only
 * forwards to the superclass and adds no handling.
 */
package evbetra.app.reloudly.activities

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NewHomeActivityShowNativeAdAdListenerClosure internal constructor() : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
