/*
 * Subclasses AdListener without overriding anything, so every ad callback keeps its base behavior.
 */
package evbetra.app.reloudly.activities

import com.google.android.gms.ads.AdListener

class NewHomeActivityLoadNativeAdAdListenerClosure internal constructor() : AdListener()
