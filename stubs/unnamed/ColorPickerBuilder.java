// Stand-in for the ColorPicker library's ColorPickerDialogBuilder: puts a ColorPickerView in an AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ColorPickerBuilder {
    public final ColorPickerView colorPickerView;
    /** When set before build(), an EditText under the wheel shows and edits the colour as AARRGGBB hex. */
    public boolean colorEditEnabled;
    private final Context context;
    private final AlertDialog.Builder builder;

    private ColorPickerBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        colorPickerView.setColor(color, false);
        return this;
    }

    public ColorPickerBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        colorPickerView.setWheelType(type);
        return this;
    }

    public ColorPickerBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    /** The button hands the picked colour on, with allColors holding just that colour. */
    public ColorPickerBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = colorPickerView.getSelectedColor();
                listener.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * The dialog holds only the wheel and, optionally, the hex field. The library's builder also
     * adds lightness and alpha sliders under the wheel, and shows both unless they are turned off.
     */
    public AlertDialog build() {
        if (!colorEditEnabled) return builder.setView(colorPickerView).create();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView);
        final EditText edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        edit.setTextColor(colorPickerView.getColorEditTextColor());
        edit.setText(hex(colorPickerView.getSelectedColor()));
        layout.addView(edit);
        // Typing a valid hex picks that colour; picking a colour rewrites the text unless it already says so.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Integer color = parse(s.toString());
                if (color != null) colorPickerView.setColor(color, true);
            }
        });
        colorPickerView.addOnColorChangedListener(color -> {
            Integer shown = parse(edit.getText().toString());
            if (shown == null || shown != color) edit.setText(hex(color));
        });
        return builder.setView(layout).create();
    }

    private static String hex(int color) {
        return String.format("%08X", color);
    }

    private static Integer parse(String hex) {
        try {
            return Color.parseColor("#" + hex);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
