// Stand-in for the Google Mobile Ads interstitial (bq): it never has an ad, so every load answers "no fill".
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class bq {
    public final Loader a = new Loader();

    public bq(Context context) {
    }

    // sets the ad unit id
    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        a.listener = listener;
    }

    // is-loaded: nothing ever loads
    public boolean a() {
        return false;
    }

    public static class Loader {
        String adUnitId;
        AdListener listener;

        // load: the listener hears at once that no ad was filled
        public void a(android.os.Bundle request) {
            if (listener != null) {
                listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
            }
        }

        // show: there is never a loaded ad to show
        public void c() {
        }
    }
}
