/*
 * Shows the splash layout for six seconds while a full-screen interstitial loads, then hands
 * control to SplashDelayTask posted on a Handler. The ad's callbacks go to
 * SplashInterstitialListener. Static helpers expose the ad to other classes: one returns it, one
 * shows it only once loaded, and one issues a new load request.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

import unnamed.SplashDelayTask;
import unnamed.SplashInterstitialListener;

public class Splash_Screen extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd(Splash_Screen screen) {
        return screen.interstitialAd;
    }

    // shows the interstitial if it has finished loading
    public static void showInterstitialIfLoaded(Splash_Screen screen) {
        InterstitialAd ad = screen.interstitialAd;
        if (ad != null && ad.isLoaded()) {
            screen.interstitialAd.show();
        }
    }

    public static void loadInterstitialAd(Splash_Screen screen) {
        InterstitialAd ad = screen.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);

        // Create an InterstitialAd instance and load the ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new SplashInterstitialListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Registers a device id from a string resource as a test device with the Facebook ads
        // library, which then serves test ads on that device.
        AdInternalSettings.addTestDevice(getResources().getString(R.string.test_device));


        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The no-argument Handler binds to the main thread's looper here, so SplashDelayTask runs
        // on the UI thread after 6000 ms.
        new Handler().postDelayed(new SplashDelayTask(this), 6000);


    }
}
