/*
 * Sends the opacity bar's progress straight to the selected sticker's image alpha; only
 * onProgressChanged acts, and the two tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;

/**
 * Sets the selected sticker's alpha from the opacity bar (0 to 255).
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public OpacitySeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no sticker selected the movement is dropped, not stored for a later selection.
        if (MainActivity.selectedSticker != null) {
            MainActivity.selectedSticker.setImageAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
