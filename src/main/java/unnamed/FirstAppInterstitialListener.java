/*
 * Keeps the first screen's interstitial reloaded: loads and failures are only logged, and each
 * close starts the next load.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;

/**
 * The first screen's interstitial listener: a closed ad is replaced by loading the next one.
 */
public class FirstAppInterstitialListener extends AdListener {
    public final First_App_Activity activity;

    public FirstAppInterstitialListener(First_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("First_App_Activity", "interstitial loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("First_App_Activity", "interstitial not loaded: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        // Each closed ad leads to a fresh load through the activity's static loader; a failed load
        // gets no retry here.
        First_App_Activity.loadInterstitialAd(activity);
    }
}
