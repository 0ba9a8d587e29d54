// Stand-in for the ColorPicker library's colour-change callback.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
