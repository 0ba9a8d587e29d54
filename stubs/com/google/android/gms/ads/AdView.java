// Stand-in for the Google Mobile Ads banner: a load is never filled, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // no fill: nothing is added to the view
    public void loadAd(AdRequest request) {
    }
}
