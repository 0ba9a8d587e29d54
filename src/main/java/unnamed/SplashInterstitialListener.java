/*
 * Listens to the splash interstitial: load success and failure are only logged, and a closed ad
 * makes Splash_Screen.loadInterstitialAd request the next one.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.Splash_Screen;

/**
 * The splash interstitial's listener: a closed ad is replaced by loading the next one.
 */
public class SplashInterstitialListener extends AdListener {
    public final Splash_Screen screen;

    public SplashInterstitialListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        Log.d("Splash_Screen", "interstitial loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // No retry happens on failure, so nothing loads again until some other call asks for it.
        Log.d("Splash_Screen", "interstitial not loaded: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        Splash_Screen.loadInterstitialAd(screen);
    }
}
