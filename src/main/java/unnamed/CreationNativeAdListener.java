package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.MyCreationActivity;

/**
 * My Creation's native ad listener: a loaded ad's text goes into the ad container; without an ad
 * the container is hidden.
 */
public class CreationNativeAdListener implements NativeAdListener {
    public final MyCreationActivity activity;

    public CreationNativeAdListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        TextView text = new TextView(activity);
        text.setText(activity.nativeAd.getAdBodyText());
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(text);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
