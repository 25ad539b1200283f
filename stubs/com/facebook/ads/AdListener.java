// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: only what the app calls.
package com.facebook.ads;

/** What the native and the interstitial listeners share. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
