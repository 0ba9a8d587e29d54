package unnamed;

import com.flask.colorpicker.OnColorChangedListener;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo.TextDemoActivity;

/**
 * Keeps the colour picked on the wheel in textColor, so the next picker opens on it.
 */
public class ColorChangeListener implements OnColorChangedListener {
    public final TextDemoActivity activity;

    public ColorChangeListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        activity.textColor = selectedColor;
    }
}
