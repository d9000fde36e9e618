package evbetra.app.speakerlouder90.util

/** Unity Ads slot of BaseActivity; the app sets no Unity ads, so it holds nothing. */
class UnityAdsManager
