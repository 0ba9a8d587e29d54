package unnamed;

import android.content.Intent;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.Splash_Screen;

/**
 * Ends the splash: shows the interstitial if it loaded, opens the first screen and finishes.
 */
public class SplashDelayTask implements Runnable {
    public final Splash_Screen screen;

    public SplashDelayTask(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Splash_Screen.showInterstitialIfLoaded(screen);
        screen.startActivity(new Intent(screen, First_App_Activity.class));
        screen.finish();
    }
}
