// Stand-in for Google Mobile Ads (an ad service): why a full-screen ad could not be shown (none is ever shown).
package com.google.android.gms.ads;

/**
 * Carries no code or message in this stub, unlike the library's AdError.
 */
public class AdError {
}
