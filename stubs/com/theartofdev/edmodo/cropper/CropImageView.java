// Stand-in for the Android-Image-Cropper library's CropImageView: a fitted bitmap with a draggable crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint image = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dim = new Paint();
    private final Paint frame = new Paint();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private boolean fixed;
    /** Crop window in bitmap pixels: top-left corner and size. */
    private float left, top;
    private int cropWidth, cropHeight;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x88000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
    }

    /** Shows the bitmap and restarts the crop window on it. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    /** On: the window is the centred largest square (1:1). Off: the whole image. Restarts the window. */
    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
        resetWindow();
    }

    /** A new bitmap holding exactly the source pixels under the crop window, or null with no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int[] pixels = new int[cropWidth * cropHeight];
        bitmap.getPixels(pixels, 0, cropWidth, Math.round(left), Math.round(top), cropWidth, cropHeight);
        return Bitmap.createBitmap(pixels, cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
    }

    private void resetWindow() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        cropWidth = fixed ? Math.min(w, h) : w;
        cropHeight = fixed ? cropWidth : h;
        left = (w - cropWidth) / 2;
        top = (h - cropHeight) / 2;
        invalidate();
    }

    /** Scale that fits the bitmap inside the view. */
    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        float s = scale(), w = getWidth(), h = getHeight();
        float ox = (w - bitmap.getWidth() * s) / 2, oy = (h - bitmap.getHeight() * s) / 2;
        matrix.setScale(s, s);
        matrix.postTranslate(ox, oy);
        canvas.drawBitmap(bitmap, matrix, image);
        float l = ox + left * s, t = oy + top * s, r = l + cropWidth * s, b = t + cropHeight * s;
        canvas.drawRect(0, 0, w, t, dim);
        canvas.drawRect(0, b, w, h, dim);
        canvas.drawRect(0, t, l, b, dim);
        canvas.drawRect(r, t, w, b, dim);
        canvas.drawRect(l, t, r, b, frame);
    }

    /** A drag moves the window by the finger's travel, kept inside the bitmap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float s = scale();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && s > 0) {
            left = Math.max(0, Math.min(bitmap.getWidth() - cropWidth, left + (event.getX() - lastX) / s));
            top = Math.max(0, Math.min(bitmap.getHeight() - cropHeight, top + (event.getY() - lastY) / s));
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
