/*
 * Preloads a single app-open ad for adId, which must be set before loadAppOpen; isLoading and
 * appOpenAd together decide whether a call starts a load.
 */
package evbetra.app.speakerlouder90.util

import android.app.Application
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

// Loads the app-open ad whose id comes from remote config; the app only preloads it, nothing shows it.
class AppOpenManagerInside(app: Application) {
    var adId: String = ""

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false

    fun loadAppOpen(app: Application) {
        // A failed load leaves appOpenAd null, so the next call retries; once an ad is held, no
        // further load starts.
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(app, adId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoading = false
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                Log.d("AppOpenManagerInside", "app open ad not loaded: $loadAdError")
            }
        })
    }
}
