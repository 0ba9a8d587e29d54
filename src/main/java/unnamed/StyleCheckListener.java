/*
 * Maps the style radio group's checked id to a mask filter on the preview text's paint: emboss,
 * normal blur or outer blur. Any other id, Normal included, sets a null filter and so clears the
 * last one. The view is switched to a software layer before the paint changes and invalidated
 * afterwards so the new filter gets drawn.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.view.View;
import android.widget.RadioGroup;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo.TextDemoActivity;

/**
 * Applies the checked text style to the preview's paint as a mask filter; Normal removes it.
 */
public class StyleCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TextDemoActivity activity;

    public StyleCheckListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stays null for every id not matched below, which removes the current filter.
        MaskFilter filter = null;
        if (checkedId == R.id.style_emboss) {
            filter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
        } else if (checkedId == R.id.style_blur) {
            filter = new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL);
        } else if (checkedId == R.id.style_outer) {
            filter = new BlurMaskFilter(6, BlurMaskFilter.Blur.OUTER);
        }
        // Mask filters are drawn only in software.
        TextDemoActivity.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TextDemoActivity.previewText.getPaint().setMaskFilter(filter);
        TextDemoActivity.previewText.invalidate();
    }
}
