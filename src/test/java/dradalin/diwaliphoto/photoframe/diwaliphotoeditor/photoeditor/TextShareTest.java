/*
 * Drives the photo editor, the text-sticker screen, the share screen and the creation gallery
 * under Robolectric, and checks what each screen shows, saves and starts. Static fields carry data
 * between screens, so tests set them before starting an activity and read them afterwards:
 * MainActivity.editedBitmap, TextDemoActivity.croppedBitmap and previewText,
 * Activity_Editingimage.savedPath and ShareActivity.myCreationOpened. Every click helper drains
 * the main looper afterwards, so posted work has run before the asserts. Intents that activities
 * start are recorded, not launched, and are read from the shadows in the order they were started.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.*;
import static android.app.Activity.*;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.speech.RecognizerIntent;
import android.view.*;
import android.widget.*;

import androidx.core.content.FileProvider;

import com.flask.colorpicker.ColorPickerView;

import java.io.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.*;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo.TextDemoActivity;
import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class TextShareTest {
    /**
     * setup() runs create, start and resume so views are inflated and laid out; a null intent
     * gives the activity an empty launch intent.
     */
    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Idling after the click runs anything the handler posted, such as dialogs, snackbars or
     * started intents, before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task already due on the main looper; delayed tasks wait until the clock is
     * advanced, as with idleFor.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * previewText is static, so this reads the preview of the most recently created text screen.
     */
    static String preview() { return TextDemoActivity.previewText.getText().toString(); }

    /**
     * Down time and event time are the same instant and the meta state is 0, so one helper serves
     * for DOWN and MOVE.
     */
    static MotionEvent touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    /**
     * Every pixel gets the one colour; with TRANSPARENT the bitmap is fully clear, which render
     * relies on.
     */
    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call yields the next
     * started intent; if nothing was started this throws NullPointerException.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The folder the editor saves into and the gallery lists.
     */
    static File appDir() { return new File(Environment.getExternalStorageDirectory(), AppConstants.folderName); }

    /**
     * Tool tests need text typed first, because with no text each tool only shows a snackbar.
     */
    static TextDemoActivity textScreen(String text) {
        TextDemoActivity a = start(TextDemoActivity.class, null);
        a.textInput.setText(text);
        click(a, R.id.iv_done);
        return a;
    }

    /** Saves a noisy picture via the editor; drops FileProvider's roots cached by other tests. */
    static void savedPicture() throws Exception {
        // Seeded noise with alpha forced opaque compresses poorly, so the saved JPEG comes out
        // well above 1024 bytes; the gallery test shows files of 1024 bytes or less are left out.
        int[] px = new int[200 * 150];
        Random r = new Random(5);
        for (int i = 0; i < px.length; i++) px[i] = r.nextInt() | 0xFF000000;
        MainActivity.editedBitmap = Bitmap.createBitmap(px, 200, 150, Bitmap.Config.ARGB_8888);
        Activity_Editingimage e = start(Activity_Editingimage.class, null);
        click(e, R.id.edit_save);
        shadowOf(e).getNextStartedActivity();
        // sCache is a private static map, hence reflection; get(null) reads a static field.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }


    static void assertSendsPicture(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        String uri = String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(uri, uri.startsWith("content://" + R.class.getPackage().getName() + ".fileprovider/"));
        assertTrue(uri, uri.endsWith("/" + new File(Activity_Editingimage.savedPath).getName()));
    }

    @Test
    public void editorAddsMovableTextAndSavesComposedPicture() throws Exception {
        // A tall red picture, 120 by 400, so the saved size and an untouched red area can be
        // checked.
        MainActivity.editedBitmap = solid(120, 400, Color.RED);
        Activity_Editingimage a = start(Activity_Editingimage.class, null);
        click(a, R.id.edit_text);
        // The text tool starts TextDemoActivity for a result; the request is recorded, so the
        // sticker bitmap is supplied by hand below.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TextDemoActivity.class.getName(), req.getComponent().getClassName());

        TextDemoActivity.croppedBitmap = solid(200, 30, Color.BLUE); // wider than the picture
        int before = a.editFrame.getChildCount();
        // Returning RESULT_OK makes the editor read croppedBitmap and append one sticker view to
        // editFrame.
        shadowOf(a).receiveResult(req, RESULT_OK, null);
        assertEquals(before + 1, a.editFrame.getChildCount());
        View sticker = a.editFrame.getChildAt(before);
        // Moving from (5,5) to (35,25) is a drag of (30,20), which the sticker applies as its
        // translation.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 35, 25));
        assertEquals(30f, sticker.getTranslationX(), 0.01f);
        assertEquals(20f, sticker.getTranslationY(), 0.01f);
        idle();

        // Saving draws the frame into a picture of the base bitmap's size, 120 by 400, not the
        // frame's size.
        click(a, R.id.edit_save);
        File f = new File(Activity_Editingimage.savedPath);
        assertEquals(appDir(), f.getParentFile());
        assertTrue(f.getName().endsWith(".jpg") && f.length() > 1024);
        Bitmap saved = BitmapFactory.decodeFile(f.getPath());
        assertEquals(120, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // (50,35) should fall inside the moved blue sticker, while (60,300) lies far below the
        // 30-pixel-high sticker and keeps the red base.
        assertTrue(Color.blue(saved.getPixel(50, 35)) > 200 && Color.red(saved.getPixel(60, 300)) > 200);
        assertEquals(ShareActivity.class.getName(), started(a));
    }

    @Test
    public void typedTextBecomesCroppedStickerResult() {
        TextDemoActivity a = start(TextDemoActivity.class, null);
        // Done with an empty field sets an error on the field instead of updating the preview.
        click(a, R.id.iv_done);
        assertEquals("Please Enter Text", String.valueOf(a.textInput.getError()));

        // Blank text counts as no text, so final done keeps the screen open.
        a.textInput.setText("  ");
        click(a, R.id.iv_done);
        click(a, R.id.final_done);
        assertFalse(a.isFinishing());

        a.textInput.setText("Diwali");
        click(a, R.id.iv_done);
        assertEquals("Diwali", preview());
        // Once text is accepted the input card is hidden and the preview holds the text.
        assertEquals(GONE, a.textCard.getVisibility());

        click(a, R.id.final_done);
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        Bitmap c = TextDemoActivity.croppedBitmap;
        // Final done crops the frame to its drawn content, so the sticker is smaller than the
        // frame both ways.
        assertTrue(c.getWidth() < a.textFrame.getWidth() && c.getHeight() < a.textFrame.getHeight());
    }

    @Test
    public void withoutTextToolsShowSnackbarAndBackReturnsNothing() {
        TextDemoActivity a = start(TextDemoActivity.class, null);
        View root = a.getWindow().getDecorView();
        int bar = com.google.android.material.R.id.snackbar_text;
        // Each tool, and final done, shows the same snackbar while no text has been entered.
        for (int id : new int[]{R.id.iv_size, R.id.iv_color, R.id.iv_style, R.id.iv_gradiont, R.id.final_done}) {
            click(a, id);
            TextView text = root.findViewById(bar);
            assertEquals("Text Is Not Found, Please Insert Text First.", text.getText().toString());
            // Advancing 5 seconds lets the snackbar's timed dismissal run, so the next iteration
            // finds a new snackbar, not the old one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(root.findViewById(bar));
        }
        // No tool opened a dialog or a panel without text.
        assertNull(ShadowDialog.getLatestDialog());
        for (View panel : new View[]{a.sizeLayout, a.fontGrid, a.gradientLayout})
            assertEquals(GONE, panel.getVisibility());
        assertFalse(a.isFinishing());

        click(a, R.id.fback);
        assertTrue(a.isFinishing());
        // Back finishes without setting a result, so the caller gets RESULT_CANCELED.
        assertEquals(RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void micUsesFirstResultOrToastsWithoutRecogniser() {
        TextDemoActivity a = start(TextDemoActivity.class, null);
        click(a, R.id.iv_Mic);
        // The mic starts speech recognition for a result with request code 100.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, r.intent.getAction());
        assertEquals(100, r.requestCode);
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Shubh Deepavali", "shop")));
        shadowOf(a).receiveResult(r.intent, RESULT_OK, data);
        // Only the first recognised phrase becomes the preview text.
        assertEquals("Shubh Deepavali", preview());
        click(a, R.id.btn); // a gradient re-sets the kept text
        assertEquals("Shubh Deepavali", preview());

        // With activity checking on, an intent nothing resolves throws ActivityNotFoundException;
        // no recogniser is registered, so the mic falls back to a toast.
        shadowOf(a.getApplication()).checkActivities(true);
        click(a, R.id.iv_Mic);
        assertEquals(a.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizeStyleAndColourChangePreview() {
        TextDemoActivity a = textScreen("Diwali");
        TextView p = TextDemoActivity.previewText;
        Paint paint = p.getPaint();
        click(a, R.id.iv_size);
        assertEquals(VISIBLE, a.sizeLayout.getVisibility());
        // Progress is used as the size in sp: 40 becomes 40 times scaledDensity pixels on the
        // paint.
        a.sizeSeekBar.setProgress(40);
        assertEquals(40, a.textSize);
        assertEquals(40 * a.getResources().getDisplayMetrics().scaledDensity, p.getTextSize(), 0.01f);

        RadioGroup rg = a.findViewById(R.id.rg);
        // Each style button swaps the preview paint's mask filter; normal removes it.
        rg.check(R.id.style_emboss);
        assertTrue(paint.getMaskFilter() instanceof EmbossMaskFilter);
        rg.check(R.id.style_normal);
        assertNull(paint.getMaskFilter());
        rg.check(R.id.style_blur);
        assertTrue(paint.getMaskFilter() instanceof BlurMaskFilter);
        // A gradient sets a shader alongside the blur filter.
        click(a, R.id.btn);
        assertNotNull(paint.getShader());

        click(a, R.id.iv_color);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        ColorPickerView wheel = (ColorPickerView) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
        // the rim at angle 0 is full-saturation hue 0
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f));
        assertEquals(Color.RED, a.textColor);
        // The positive button applies the colour and drops both the gradient shader and the mask
        // filter.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, p.getCurrentTextColor());
        assertNull(paint.getShader());
        assertNull(paint.getMaskFilter());
    }

    /**
     * Draws a fixed string with the typeface into a clear 360 by 60 bitmap, so two Typeface
     * objects can be compared by the glyphs they draw rather than by identity.
     */
    static Bitmap render(Typeface tf) {
        Bitmap b = solid(360, 60, Color.TRANSPARENT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(tf);
        paint.setTextSize(36);
        new Canvas(b).drawText("Diwali Ag 159", 4, 44, paint);
        return b;
    }

    @Test
    public void fontCellShowsTheFontItsTapApplies() {
        TextDemoActivity a = textScreen("Diwali");
        click(a, R.id.iv_style);
        assertEquals(VISIBLE, a.fontGrid.getVisibility());
        ListAdapter fonts = a.fontGrid.getAdapter();
        // The grid offers 32 fonts.
        assertEquals(32, fonts.getCount());
        Bitmap[] shown = new Bitmap[32];
        for (int i = 0; i < 32; i++) {
            TextView cell = (TextView) fonts.getView(i, null, a.fontGrid);
            shown[i] = render(cell.getTypeface());
            // A font tap hides the grid, so it is shown again before each tap.
            a.fontGrid.setVisibility(VISIBLE);
            a.fontGrid.performItemClick(cell, i, i);
            assertEquals(GONE, a.fontGrid.getVisibility());
            // The preview must draw exactly like the tapped cell, pixel for pixel.
            assertTrue("cell " + i, shown[i].sameAs(render(TextDemoActivity.previewText.getTypeface())));
        }
        assertFalse(shown[0].sameAs(shown[1])); // the fonts do draw differently
    }

    @Test
    public void gradientApplySetsEachShaderAndKeepsText() {
        TextDemoActivity a = textScreen("Diwali");
        click(a, R.id.iv_gradiont);
        assertEquals(VISIBLE, a.gradientLayout.getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        for (int k = 0; k < 3; k++) {
            int pick = k;
            // nextInt(bound) always returns k, so each pass forces one gradient choice: 0 and 1
            // give a LinearGradient, 2 gives a RadialGradient.
            a.random = new Random() {
                public int nextInt(int bound) { return pick; }
            };
            click(a, R.id.btn);
            Shader sh = TextDemoActivity.previewText.getPaint().getShader();
            assertEquals(k < 2 ? LinearGradient.class : RadialGradient.class, sh.getClass());
            // Applying a gradient keeps the typed text.
            assertEquals("Diwali", preview());
        }
    }

    @Test
    public void cropSpansExactlyTheOpaquePixels() {
        TextDemoActivity a = textScreen("Diwali");
        // Hiding the preview leaves only the two added views opaque, so their extent alone sets
        // the crop.
        TextDemoActivity.previewText.setVisibility(INVISIBLE);
        FrameLayout.LayoutParams box = new FrameLayout.LayoutParams(30, 20);
        // A 30 by 20 blue box at left 10, top 7 gives the crop's top-left corner.
        box.setMargins(10, 7, 0, 0);
        View b = new View(a), dot = new View(a); // dot: the frame's last column and row
        b.setBackgroundColor(Color.BLUE);
        dot.setBackgroundColor(Color.GREEN);
        a.textFrame.addView(b, box);
        // The 1 by 1 green dot in the bottom-right corner stretches the crop to the frame's last
        // column and row.
        a.textFrame.addView(dot, new FrameLayout.LayoutParams(1, 1, Gravity.BOTTOM | Gravity.RIGHT));
        idle();
        int w = a.textFrame.getWidth(), h = a.textFrame.getHeight();
        click(a, R.id.final_done);
        Bitmap c = TextDemoActivity.croppedBitmap;
        // The crop runs from (10,7) to (w-1,h-1); for a 300 by 200 frame that is 290 by 193, with
        // the dot at (289,192), i.e. (w-11,h-8).
        assertEquals(w - 10, c.getWidth());
        assertEquals(h - 7, c.getHeight());
        assertEquals(Color.BLUE, c.getPixel(0, 0));
        assertEquals(Color.GREEN, c.getPixel(w - 11, h - 8));
    }

    @Test
    public void shareShowsPictureChooserAndMyCreation() throws Exception {
        savedPicture();
        ShareActivity s = start(ShareActivity.class, null);
        ViewGroup banner = s.findViewById(R.id.adView);
        // The banner is visible but holds no ad view.
        assertEquals(VISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        // save_image opens a dialog that shows the saved picture.
        click(s, R.id.save_image);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)).getDrawable());

        click(s, R.id.moreicon);
        // moreicon wraps the send intent in a chooser.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsPicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        // Reset first because the flag is static and may be left set by an earlier test.
        ShareActivity.myCreationOpened = false;
        click(s, R.id.my_cre);
        assertTrue(ShareActivity.myCreationOpened);
        assertTrue(s.isFinishing());
        // peekNextStartedActivity leaves the intent queued, so started(s) on the next line can
        // still read it.
        MyCreationActivity m = start(MyCreationActivity.class, shadowOf(s).peekNextStartedActivity());
        assertEquals(MyCreationActivity.class.getName(), started(s));
        ListAdapter grid = ((GridView) m.findViewById(R.id.lv_my_creation)).getAdapter();
        // The freshly saved picture is listed first.
        assertEquals(Activity_Editingimage.savedPath, grid.getItem(0));
        assertNotNull(m.nativeAd);
        // A native ad object exists, yet its container stays hidden.
        assertEquals(GONE, m.findViewById(R.id.native_ad_container).getVisibility());
        click(m, R.id.Iv_back_creation);
        assertEquals(Start_Activity.class.getName(), started(m));
    }

    @Test
    public void shareToAppSendsContentUriIfInstalledElseToasts() throws Exception {
        savedPicture();
        ShareActivity s = start(ShareActivity.class, null);
        // With activity checking on, starting an intent that nothing resolves throws, so only the
        // package registered below can receive a send.
        shadowOf(s.getApplication()).checkActivities(true);
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(s.getPackageManager()).addActivityIfNotPresent(wa);
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND, "image/*");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(s.getPackageManager()).addIntentFilterForActivity(wa, f);

        click(s, R.id.wtsicon);
        Intent sent = shadowOf(s).getNextStartedActivity();
        // wtsicon pins the send to the registered package.
        assertEquals("com.whatsapp", sent.getPackage());
        assertSendsPicture(sent);

        click(s, R.id.fbicon);
        // No activity is registered for the package fbicon targets, so nothing starts and a toast
        // is shown instead.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationListsPicturesOver1KbInReverseOrder() throws Exception {
        File dir = appDir();
        dir.mkdirs();
        List<String> kept = Arrays.asList("a.jpg b.png c.jpeg".split(" "));
        // a, b and c are 2048-byte pictures and are kept; d.txt and e.gif fail the extension
        // check, and small.jpg, at exactly 1024 bytes, shows the size bound is strict.
        for (String n : "a.jpg b.png c.jpeg d.txt e.gif small.jpg".split(" ")) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, n))) {
                out.write(new byte[n.startsWith("small") ? 1024 : 2048]);
            }
        }
        List<String> expected = new ArrayList<>();
        File[] listed = dir.listFiles();
        // The gallery lists kept files in reverse listFiles order, not sorted by name.
        for (int i = listed.length - 1; i >= 0; i--)
            if (kept.contains(listed[i].getName())) expected.add(listed[i].getPath());

        MyCreationActivity m = start(MyCreationActivity.class, null);
        ListAdapter grid = ((GridView) m.findViewById(R.id.lv_my_creation)).getAdapter();
        assertEquals(expected.size(), grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) assertEquals(expected.get(i), grid.getItem(i));

        m.onBackPressed();
        Intent home = shadowOf(m).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), home.getComponent().getClassName());
        // Back goes home with FLAG_ACTIVITY_CLEAR_TASK set, clearing the task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
