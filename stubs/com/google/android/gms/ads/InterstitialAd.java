// Stand-in for the Google Mobile Ads interstitial: it never has an ad, so every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    String adUnitId;
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // nothing ever loads
    public boolean isLoaded() {
        return false;
    }

    // the listener hears at once that no ad was filled
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
        }
    }

    // there is never a loaded ad to show
    public void show() {
    }
}
