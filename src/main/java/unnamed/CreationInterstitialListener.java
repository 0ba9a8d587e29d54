/*
 * Shows the interstitial from onAdLoaded and only logs a load error.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.MyCreationActivity;

/**
 * My Creation's interstitial listener: shows the ad as soon as it has loaded.
 */
public class CreationInterstitialListener implements InterstitialAdListener {
    public final MyCreationActivity activity;
    public final InterstitialAd ad;

    public CreationInterstitialListener(MyCreationActivity activity, InterstitialAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // Shows the ad passed to the constructor, not the callback's argument, at the moment
        // loading finishes.
        ad.show();
    }

    @Override
    public void onError(Ad failed, AdError error) {
        // After an error nothing is shown and no new load starts.
        Log.d("MyCreationActivity", "interstitial not loaded: " + error.getErrorMessage());
    }
}
