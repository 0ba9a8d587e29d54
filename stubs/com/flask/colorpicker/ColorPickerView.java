// Stand-in for the ColorPicker library's ColorPickerView: a dotted colour wheel picked by touch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings of dots: ring i (0 = centre) has saturation i/(density-1), and its dots are spread evenly by
 * hue around it. Brightness is always full. FLOWER dots grow towards the rim; CIRCLE dots are equal.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private int colorEditTextColor = Color.BLACK;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mark.setStyle(Paint.Style.STROKE);
        mark.setStrokeWidth(3);
        mark.setColor(Color.DKGRAY);
    }

    /** Adds a listener told of every colour change. */
    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
    }

    public int getColorEditTextColor() {
        return colorEditTextColor;
    }

    public void setWheelType(WHEEL_TYPE type) {
        wheelType = type;
        invalidate();
    }

    /** Number of rings, at least 2. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects the colour; if it differs from the current one and notify is set, tells the listeners. */
    public void setColor(int color, boolean notify) {
        boolean changed = color != selectedColor;
        selectedColor = color;
        invalidate();
        if (notify && changed) {
            for (OnColorChangedListener l : listeners) l.onColorChanged(color);
        }
    }

    private static int dots(int ring) {
        return ring == 0 ? 1 : (int) Math.round(2 * Math.PI * ring);
    }

    /** Index of the dot on the ring nearest to the angle in radians. */
    private static int dotAt(int ring, double angle) {
        int n = dots(ring);
        double a = (angle % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI);
        return (int) Math.round(a / (2 * Math.PI) * n) % n;
    }

    private int colorOf(int ring, int dot) {
        return Color.HSVToColor(new float[]{360f * dot / dots(ring), ring / (float) (density - 1), 1f});
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private float radius(int ring, float step) {
        return wheelType == WHEEL_TYPE.CIRCLE ? step * 0.4f : step * (0.2f + 0.3f * ring / (density - 1));
    }

    private void drawDot(Canvas canvas, int ring, int dot, float step, float r, Paint paint) {
        double a = 2 * Math.PI * dot / dots(ring);
        canvas.drawCircle(getWidth() / 2f + (float) (Math.cos(a) * ring * step),
                getHeight() / 2f + (float) (Math.sin(a) * ring * step), r, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        for (int i = 0; i < density; i++) {
            for (int j = 0; j < dots(i); j++) {
                fill.setColor(colorOf(i, j));
                drawDot(canvas, i, j, step, radius(i, step), fill);
            }
        }
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        int ring = Math.round(hsv[1] * (density - 1));
        drawDot(canvas, ring, dotAt(ring, Math.toRadians(hsv[0])), step, radius(ring, step) + 3, mark);
    }

    /** A touch selects the dot colour nearest to the touched point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float step = step();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && step > 0) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
            setColor(colorOf(ring, dotAt(ring, Math.atan2(dy, dx))), true);
        }
        return true;
    }

    /** Square, as large as the space allows. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = Math.min(bound(widthSpec), bound(heightSpec));
        if (size == Integer.MAX_VALUE) size = (int) (300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    private static int bound(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(spec);
    }
}
