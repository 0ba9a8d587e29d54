package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;

/**
 * Moves a sticker container with one finger and scales it with two, and shows the editor's
 * delete controls when it is touched. In the editor a touched container's visible sticker (its
 * second child) becomes MainActivity.selectedSticker; one-child text stickers leave it alone.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public float lastX = Float.NaN, lastY;
    public float startSpan, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 2) {
                    MainActivity.selectedSticker = (ImageView) ((ViewGroup) view).getChildAt(1);
                }
                if (MainActivity.deleteButton != null) {
                    MainActivity.deleteButton.setVisibility(View.VISIBLE);
                    MainActivity.deleteLayout.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpan > 0) {
                        float scale = startScale * span(view, event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (Float.isNaN(lastX)) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind may not be the first one; the drag restarts from it.
                lastX = Float.NaN;
                break;
        }
        return true;
    }

    /**
     * The distance between the first two fingers on screen. Event coordinates are in the view's
     * own, scaled space, so they are multiplied back by its scale.
     */
    public static float span(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
