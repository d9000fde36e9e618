/*
 * Four ad unit ids read by AdMobUtil; each starts empty.
 */
package com.bratetia.approck.lib.admob

class AdMobIds {
    var interstitialId = ""
    var interstitialIdSplash = ""
    var bannerId = ""
    var nativeId = ""
}
