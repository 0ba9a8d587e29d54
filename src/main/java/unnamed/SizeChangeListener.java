package unnamed;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo.TextDemoActivity;

/**
 * Sets the preview's text size, in sp, from the size bar and keeps it in textSize.
 */
public class SizeChangeListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final TextDemoActivity activity;

    public SizeChangeListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        activity.textSize = value;
        TextDemoActivity.previewText.setTextSize(value);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
