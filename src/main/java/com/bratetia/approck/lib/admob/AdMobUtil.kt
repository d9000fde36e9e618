/*
 * Loads and shows AdMob ads from one shared set of ad unit ids: interstitials rationed by click
 * and screen counters, a splash interstitial loaded ahead and shown later, and banners and native
 * ads placed into a given frame. setUp replaces the counter targets, the tab target read by the
 * home screen and the native button tint; until it runs the built-in values apply. The splash ad
 * is loaded with loadInterstitialSplash, kept in a field, then shown once by
 * showInterstitialSplash. Banner and native loads show their frame only on success and empty and
 * hide it on failure.
 */
package com.bratetia.approck.lib.admob

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.bratetia.approck.lib.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object AdMobUtil {
    private const val TAG = "AdMobUtil"

    /**
     * Filled through getAdMobIds; each load reads the ids when it is called, so later changes take
     * effect on the next load.
     */
    private val adMobIds = AdMobIds()

    /** Counts events; every [target]-th one is due for an interstitial, and the count restarts. */
    private class Counter(var target: Int) {
        private var count = 0

        fun isDue(): Boolean {
            // With target 3 the calls give false, false, true, and then the count restarts; a
            // target of 1 or less makes every call due.
            if (++count < target) return false
            count = 0
            return true
        }
    }

    // Targets from setUp (remote config); these are the app's own fallbacks until then.
    private val buttonClicks = Counter(3)
    private val screenOpens = Counter(1)
    /**
     * Number of tab changes between full screen native ads on the home screen.
     */
    var tabCount = 3
        private set
    /**
     * Background tint of the call-to-action button in native ads shown by showNativeAd.
     */
    private var color = Color.BLACK

    /**
     * Holds a loaded splash ad until it is shown; null when none is waiting.
     */
    private var splashAd: InterstitialAd? = null

    fun getAdMobIds(): AdMobIds = adMobIds

    /**
     * Only the targets change and running counts are kept, so a lower target can make the next
     * call due at once.
     */
    fun setUp(activity: Activity, buttonClickCount: Int, screenOpenCount: Int, tabCount: Int, color: Int) {
        Log.d(TAG, "setUp ${activity.localClassName}: buttonClickCount = $buttonClickCount, screenOpenCount = $screenOpenCount, tabCount = $tabCount")
        buttonClicks.target = buttonClickCount
        screenOpens.target = screenOpenCount
        this.tabCount = tabCount
        this.color = color
    }

    // Every call counts; at the target an interstitial is requested and the count restarts.
    // The callback always follows, with whether an ad was shown.
    fun buttonClickCount(activity: Activity, callback: ((Boolean) -> Unit)? = null) =
        countTowardsInterstitial(buttonClicks, activity, callback)

    fun screenOpenCount(activity: Activity, callback: ((Boolean) -> Unit)? = null) =
        countTowardsInterstitial(screenOpens, activity, callback)

    private fun countTowardsInterstitial(counter: Counter, activity: Activity, callback: ((Boolean) -> Unit)?) {
        // Counting happens before the ad request, so a failed load still uses up that turn and the
        // next ad needs a full new cycle.
        if (counter.isDue()) showInterstitial(activity, adMobIds.interstitialId, callback)
        else callback?.invoke(false)
    }

    private fun showInterstitial(activity: Activity, adId: String, callback: ((Boolean) -> Unit)?) {
        // A new ad is loaded for each due event and shown as soon as it arrives; nothing is kept
        // between calls.
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        callback?.invoke(true)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        callback?.invoke(false)
                    }
                })
                // Showing starts only after the content callback is set, so both dismissal and a
                // failure to show reach the callback.
                ad.show(activity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "interstitial not loaded: $loadAdError")
                callback?.invoke(false)
            }
        })
    }

    fun loadInterstitialSplash(activity: Activity, onDone: () -> Unit) {
        InterstitialAd.load(activity, adMobIds.interstitialIdSplash, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    splashAd = ad
                    // onDone runs once whether or not the load worked, so the caller can move on
                    // either way.
                    onDone()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "splash interstitial not loaded: $loadAdError")
                    splashAd = null
                    onDone()
                }
            })
    }

    fun showInterstitialSplash(activity: Activity) {
        val ad = splashAd ?: return
        // The field is cleared before showing, so a loaded splash ad is shown at most once.
        splashAd = null
        ad.show(activity)
    }

    fun loadBanner(frame: FrameLayout, adSize: AdSize = AdSize.BANNER): AdView {
        val adView = AdView(frame.context)
        adView.setAdSize(adSize)
        adView.setAdUnitId(adMobIds.bannerId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                frame.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "banner not loaded: $loadAdError")
                frame.removeAllViews()
                frame.visibility = View.GONE
            }
        })
        // Earlier content of the frame is removed so only this banner remains; the frame becomes
        // visible only when an ad loads.
        frame.removeAllViews()
        frame.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }

    fun showNativeAd(frame: FrameLayout, callback: ((NativeAd) -> Unit)? = null) {
        AdLoader.Builder(frame.context, adMobIds.nativeId)
            .forNativeAd { nativeAd ->
                callback?.invoke(nativeAd)
                val adView = LayoutInflater.from(frame.context)
                    .inflate(R.layout.native_ad_mob_1, frame, false) as NativeAdView
                val headline = ViewCompat.requireViewById<TextView>(adView, R.id.tv_headline)
                val body = ViewCompat.requireViewById<TextView>(adView, R.id.tv_body)
                val action = ViewCompat.requireViewById<Button>(adView, R.id.btn_action)
                headline.text = nativeAd.headline
                body.text = nativeAd.body
                action.text = nativeAd.callToAction
                action.backgroundTintList = ColorStateList.valueOf(color)
                // Registering the views lets the ads SDK track clicks and impressions on them;
                // setNativeAd comes after so the registered views are used.
                adView.setHeadlineView(headline)
                adView.setBodyView(body)
                adView.setCallToActionView(action)
                adView.setNativeAd(nativeAd)
                frame.removeAllViews()
                frame.addView(adView)
                frame.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "native ad not loaded: $loadAdError")
                    frame.removeAllViews()
                    frame.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
