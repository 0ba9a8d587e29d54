package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;

/**
 * Redraws the selected sticker with the side-blur radius from the bar, always from the unblurred
 * copy that its container holds hidden as the first child.
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public BlurSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int radius = MainActivity.setBlurRadius(activity, progress);
        if (MainActivity.selectedSticker == null) {
            return;
        }
        RelativeLayout container = (RelativeLayout) MainActivity.selectedSticker.getParent();
        Bitmap original = ((BitmapDrawable) ((ImageView) container.getChildAt(0)).getDrawable()).getBitmap();
        // A blur mask needs a radius above 0, so 0 shows the sticker with sharp edges.
        MainActivity.selectedSticker.setImageBitmap(radius > 0 ? activity.applyBlurMask(original, radius) : original);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
