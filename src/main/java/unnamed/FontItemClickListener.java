/*
 * Handles taps in TextDemoActivity's font grid. The tapped position picks a font file from the
 * assets, and the activity's static previewText gets a Typeface loaded from it. The grid then
 * slides down and is hidden. The listener keeps only the activity and reaches previewText and the
 * grid through TextDemoActivity's static members.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo.TextDemoActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Used only to reach the application context and, through the static getFontGrid accessor, the
     * grid view.
     */
    public final TextDemoActivity activity;

    public FontItemClickListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 31 each map to one file, but the number is not position plus two
        // throughout. Positions 0 to 9 give f2 to f11, 10 gives f16, 14 gives f20.otf, 15 jumps to
        // f22 and 22 jumps to f30, up to f39 at 31. Any other position leaves the typeface
        // unchanged but still runs the hide steps below.
        if (position == 0) {
            // Each tap calls createFromAsset again and builds a new Typeface rather than reusing
            // one. The path is relative to the assets root and is passed exactly as written,
            // including the upper-case extensions, so renaming an asset means changing the string
            // here. A position change in the grid's list means changing this chain too.
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f2.ttf"));
        } else if (position == 1) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f3.TTF"));
        } else if (position == 2) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f4.TTF"));
        } else if (position == 3) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f5.ttf"));
        } else if (position == 4) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f6.ttf"));
        } else if (position == 5) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f7.ttf"));
        } else if (position == 6) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f8.ttf"));
        } else if (position == 7) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f9.TTF"));
        } else if (position == 8) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f10.TTF"));
        } else if (position == 9) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f11.ttf"));
        } else if (position == 10) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f16.ttf"));
        } else if (position == 11) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f17.TTF"));
        } else if (position == 12) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f18.TTF"));
        } else if (position == 13) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f19.TTF"));
        } else if (position == 14) {
            // The only OpenType file in the list; createFromAsset loads it the same way as the
            // TrueType ones.
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f20.otf"));
        } else if (position == 15) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f22.TTF"));
        } else if (position == 16) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f23.ttf"));
        } else if (position == 17) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f24.TTF"));
        } else if (position == 18) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f25.ttf"));
        } else if (position == 19) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f26.TTF"));
        } else if (position == 20) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f27.TTF"));
        } else if (position == 21) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f28.TTF"));
        } else if (position == 22) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f30.TTF"));
        } else if (position == 23) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f31.TTF"));
        } else if (position == 24) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f32.TTF"));
        } else if (position == 25) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f33.ttf"));
        } else if (position == 26) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f34.ttf"));
        } else if (position == 27) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f35.ttf"));
        } else if (position == 28) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f36.ttf"));
        } else if (position == 29) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f37.ttf"));
        } else if (position == 30) {
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f38.ttf"));
        } else if (position == 31) {
            // Last mapped position; a grid with more than 32 items would reach the fall-through
            // case described above.
            TextDemoActivity.previewText.setTypeface(Typeface.createFromAsset(this.activity.getApplicationContext().getAssets(), "font/f39.TTF"));
        }
        // The slide_down animation is loaded from resources with the application context on every
        // tap.
        Animation anim = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.slide_down);
        TextDemoActivity.getFontGrid(this.activity).startAnimation(anim);
        // Set straight after startAnimation, so the grid is hidden on every tap, whichever branch
        // ran.
        TextDemoActivity.getFontGrid(this.activity).setVisibility(View.GONE);
    }

}
