/*
 * Robolectric tests of the photo editor: picking a background or photo, the crop step, stickers
 * with their opacity, blur, touch and delete, start over, done and back. setUp resets
 * MainActivity's static state and the crop result, then launches the activity. Helpers build
 * multi-finger touch events, write two-colour PNG pictures to external storage, answer a pending
 * pick with a chosen Uri, and add a blue sticker by feeding a crop result straight into
 * onActivityResult with request code 5. Pixel checks allow per-channel slack for scaling and blur.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch;

import static android.app.Activity.*;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static android.view.MotionEvent.*;
import static android.view.View.*;
import static dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.core.content.FileProvider;
import java.io.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.*;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;
import unnamed.TempFilePaths;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Opaque colours used to tell picture halves and stickers apart.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    MainActivity a;
    int w, h;
    String temp;

    @Before
    public void setUp() {
        // Storage is marked mounted before launch, since the editor's temp files live under
        // external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Static editor state is reset before each launch so one test's selection or panel flags
        // can't leak into the next.
        selectedSticker = null;
        seekVisible = backsVisible = true;
        editedBitmap = CropActivity.croppedImage = null;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Screen width and height; the expected bitmap sizes below are derived from them.
        w = a.getResources().getDisplayMetrics().widthPixels;
        h = a.getResources().getDisplayMetrics().heightPixels;
        temp = Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName;
    }

    /**
     * Runs 50 ms of main-looper time so work posted by clicks and results completes.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void vis(int want, View v) { assertEquals(want, v.getVisibility()); }

    /** xy: an x,y pair per finger. */
    static MotionEvent ev(int action, float... xy) {
        // Finger i gets pointer id i; both event times are 0 and the source is the touchscreen.
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (pp[i] = new PointerProperties()).id = i;
            (pc[i] = new PointerCoords()).x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        return obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    static Bitmap bmp(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    /**
     * Compares each 8-bit channel at shifts 0, 8, 16 and 24 and allows a gap below 12, so
     * 0xFFFF0000 against 0xFFF50300 passes; got in hex is the failure message.
     */
    static void near(int want, int got) {
        for (int s = 0; s < 32; s += 8)
            assertTrue(Integer.toHexString(got), Math.abs((want >> s & 255) - (got >> s & 255)) < 12);
    }

    /** Transparent but for the blur's few-percent tail. */
    static void clear(int px) { assertTrue(Color.alpha(px) < 20); }

    static void size(int bw, int bh, Bitmap b) {
        // Each side may be off by one to absorb rounding.
        assertEquals(bw, b.getWidth(), 1);
        assertEquals(bh, b.getHeight(), 1);
    }

    /** PNG file: left half l, right half r. */
    static File picture(int pw, int ph, int l, int r) throws IOException {
        // The whole bitmap is erased to r, then the clip limits drawColor(l) to x below pw/2.
        Bitmap b = Bitmap.createBitmap(pw, ph, ARGB_8888);
        b.eraseColor(r);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, pw / 2, ph);
        c.drawColor(l);
        // The file name is fixed, so each call overwrites the previous picture.
        File f = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Answers the pending pick with a 200x100 red|green picture; returns the next start. */
    IntentForResult answerPick(int requestCode) throws IOException {
        return answerPick(requestCode, Uri.fromFile(picture(200, 100, RED, GREEN)));
    }

    IntentForResult answerPick(int requestCode, Uri uri) {
        // Takes the pick the editor started, checks its request code and answers it with RESULT_OK
        // and uri as data.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, RESULT_OK, new Intent().setData(uri));
        idle();
        // Null means the result started nothing further, as for a background; a photo pick returns
        // the crop request.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** Adds a blue sticker as a finished crop does; returns its container. */
    RelativeLayout sticker(int sw, int sh) {
        // Request 5 is delivered directly with the static crop set, so a sticker appears without
        // running CropActivity; selectedSticker's parent is the new container.
        CropActivity.croppedImage = Bitmap.createBitmap(sw, sh, ARGB_8888);
        CropActivity.croppedImage.eraseColor(BLUE);
        a.onActivityResult(5, RESULT_OK, new Intent());
        return (RelativeLayout) selectedSticker.getParent();
    }

    @Test
    public void tappingAFrameThumbShowsItsImageScaledToFit() {
        ViewGroup strip = a.findViewById(R.id.imageGallery);
        click(R.id.backs);
        // With the backs panel open the strip holds 20 thumbnails.
        assertEquals(20, strip.getChildCount());
        View third = strip.getChildAt(2);
        // A down and up at the third cell's centre tap position 2, which must show img3.
        float x = (third.getLeft() + third.getRight()) / 2f;
        strip.dispatchTouchEvent(ev(ACTION_DOWN, x, 10));
        strip.dispatchTouchEvent(ev(ACTION_UP, x, 10));
        Bitmap frame = BitmapFactory.decodeResource(a.getResources(), R.drawable.img3);
        // The shown bitmap must match scaleToFit's size, and the frame's pixel (120, 160) must sit
        // at its centre.
        Bitmap shown = bmp(a.mainImage), fitted = a.scaleToFit(frame);
        size(fitted.getWidth(), fitted.getHeight(), shown);
        assertEquals(frame.getPixel(120, 160), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void ownBackgroundIsResizedIntoTheTempFileAndShown() throws Exception {
        click(R.id.backs);
        click(R.id.gal1);
        assertNull(answerPick(3));
        // The 200x100 pick resized to width w gives height w/2 in the temp file, red at the left
        // edge and green at the right.
        size(w, w / 2, BitmapFactory.decodeFile(temp));
        Bitmap shown = bmp(a.mainImage);
        near(RED, shown.getPixel(5, 5));
        near(GREEN, shown.getPixel(w - 5, 5));
        // Choosing a background closes the backs panel while backsVisible reads true.
        vis(GONE, backsLayout);
        assertTrue(backsVisible);
    }

    @Test
    public void photoIsCroppedAndAddedAsABlurredSticker() throws Exception {
        click(R.id.camgal);
        // A photo pick goes on to the crop request 5, with the temp path as its uri extra.
        IntentForResult crop = answerPick(1);
        assertEquals(5, crop.requestCode);
        assertEquals(temp, crop.intent.getStringExtra("uri"));
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());

        CropActivity back = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        // Back in the crop screen cancels; a second crop screen then does the real run.
        back.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(back.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(back).getResultCode());

        CropActivity c = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        // One quarter turn makes the w by w/2 picture w/2 by w, a second restores width w, and a
        // third leaves it turned three quarters before saving.
        c.findViewById(R.id.ivRotate).performClick();
        size(w / 2, w, c.bitmap);
        c.findViewById(R.id.ivRotate).performClick();
        assertEquals(w, c.bitmap.getWidth());
        c.findViewById(R.id.ivRotate).performClick();
        c.findViewById(R.id.ivSave).performClick();
        assertTrue(c.isFinishing());
        assertEquals(RESULT_OK, shadowOf(c).getResultCode());
        Bitmap cut = CropActivity.croppedImage;
        // The saved cut is a w/2 square.
        size(w / 2, w / 2, cut);
        // three quarter turns put the picture's right (green) half on top
        near(GREEN, cut.getPixel(4, 4));
        near(RED, cut.getPixel(4, cut.getHeight() - 4));

        // The crop result adds one container: a hidden unblurred original and a shown blurred
        // copy, selected at alpha 125 with a nearly transparent corner.
        shadowOf(a).receiveResult(crop.intent, RESULT_OK, new Intent());
        assertEquals(1, a.canvasLayout.getChildCount());
        ViewGroup box = (ViewGroup) a.canvasLayout.getChildAt(0);
        assertEquals(2, box.getChildCount());
        ImageView original = (ImageView) box.getChildAt(0), shown = (ImageView) box.getChildAt(1);
        vis(INVISIBLE, original);
        assertSame(shown, selectedSticker);
        assertEquals(125, shown.getImageAlpha());
        near(GREEN, bmp(original).getPixel(2, 2));
        clear(bmp(shown).getPixel(0, 0));
    }

    @Test
    public void unreadablePicksChangeNothing() throws Exception {
        // Every bad pick must leave this same bitmap in place.
        Bitmap before = bmp(a.mainImage);
        File bad = new File(Environment.getExternalStorageDirectory(), "bad.jpg");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write(1);
        }
        // a file that is no picture; a provider row without "_data"
        Uri shared = FileProvider.getUriForFile(a, a.getPackageName() + ".fileprovider", picture(20, 20, RED, RED));
        for (Uri uri : new Uri[]{Uri.fromFile(bad), shared}) {
            click(R.id.camgal);
            // Neither a non-picture file nor a provider Uri without _data starts anything further
            // from either pick.
            assertNull(answerPick(1, uri));
            click(R.id.gal1);
            assertNull(answerPick(3, uri));
            assertSame(before, bmp(a.mainImage));
        }
        // Given an unreadable path, CropActivity finishes at once with RESULT_CANCELED.
        CropActivity c = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("uri", bad.getPath())).setup().get();
        assertTrue(c.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(c).getResultCode());
    }

    @Test
    public void opacityAndBlurSeeksRedrawTheSelectedSticker() {
        sticker(160, 160);
        // The seek bars are driven directly; progress 200 gives alpha 200.
        opacitySeek.setProgress(200);
        assertEquals(200, selectedSticker.getImageAlpha());
        // Blur 0 keeps the corner blue; blur 10 turns the corner transparent while (40, 40) stays
        // blue.
        blurSeek.setProgress(0);
        near(BLUE, bmp(selectedSticker).getPixel(0, 0));
        blurSeek.setProgress(10);
        Bitmap b = bmp(selectedSticker);
        clear(b.getPixel(0, 0));
        near(BLUE, b.getPixel(40, 40));
    }

    @Test
    public void stickerMovesWithOneFingerScalesWithTwoAndIsDeleted() {
        // Two stickers exist so that deleting box can be shown to leave newer intact.
        RelativeLayout box = sticker(160, 160), newer = sticker(160, 160);
        box.dispatchTouchEvent(ev(ACTION_DOWN, 10, 10));
        vis(VISIBLE, deleteButton);
        assertSame(box.getChildAt(1), selectedSticker);
        // Moving the finger from (10, 10) to (40, 30) shifts the box by 30 and 20.
        box.dispatchTouchEvent(ev(ACTION_MOVE, 40, 30));
        assertEquals(30f, box.getTranslationX(), 0.01f);
        assertEquals(20f, box.getTranslationY(), 0.01f);
        // A second finger 100 px away starts the pinch at scale 1; spreading to 200 px doubles the
        // scale to 2.
        box.dispatchTouchEvent(ev(ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 40, 30, 140, 30));
        box.dispatchTouchEvent(ev(ACTION_MOVE, 40, 30, 240, 30));
        assertEquals(2f, box.getScaleX(), 0.01f);
        assertEquals(2f, box.getScaleY(), 0.01f);
        // Delete empties box, clears the selection and hides the delete button.
        click(R.id.delete);
        assertEquals(0, box.getChildCount());
        assertEquals(2, newer.getChildCount());
        assertNull(selectedSticker);
        vis(INVISIBLE, deleteButton);
    }

    @Test
    public void opacityAndBacksButtonsTogglePanels() {
        // With nothing selected, opacity only toasts selectim and keeps the seek panel hidden.
        click(R.id.opacity);
        assertEquals(a.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        vis(GONE, seekLayout);
        sticker(160, 160);
        click(R.id.opacity);
        vis(VISIBLE, seekLayout);
        // Opening backs hides the seek panel; later, two opacity clicks toggle it on and off
        // again.
        click(R.id.backs);
        vis(VISIBLE, backsLayout);
        vis(GONE, seekLayout);
        click(R.id.backs);
        vis(GONE, backsLayout);
        click(R.id.opacity);
        click(R.id.opacity);
        vis(GONE, seekLayout);
    }

    @Test
    public void startOverClearsOnlyOnYes() {
        sticker(160, 160);
        // No keeps the sticker and background; Yes removes every sticker and clears the main
        // image.
        click(R.id.startover);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, a.canvasLayout.getChildCount());
        assertNotNull(bmp(a.mainImage));
        click(R.id.startover);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, a.canvasLayout.getChildCount());
        assertNull(bmp(a.mainImage));
    }

    @Test
    public void doneCapturesThePictureAndOpensTheTextStep() {
        // Done captures a screen-wide picture with img15's centre pixel in the middle and moves on
        // to Activity_Editingimage.
        click(R.id.done);
        assertEquals(w, editedBitmap.getWidth());
        int centre = BitmapFactory.decodeResource(a.getResources(), R.drawable.img15).getPixel(120, 160);
        near(centre, editedBitmap.getPixel(w / 2, editedBitmap.getHeight() / 2));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_Editingimage.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backResetsStateAndRestartsAtTheStartScreen() {
        // A stale selection and hidden panels are set so back can be seen resetting them.
        selectedSticker = new ImageView(a);
        seekVisible = backsVisible = false;
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(selectedSticker);
        assertTrue(seekVisible && backsVisible);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        // The start screen opens in a fresh task with the old back stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(a.isFinishing());
    }

    @Test
    public void scaleToFitAndCropScaleBitmapFitWidthOrFreeHeight() throws Exception {
        // A crop screen is built from a small picture only to reach scaleBitmap.
        Intent in = new Intent().putExtra("uri", picture(10, 10, RED, RED).getPath());
        CropActivity c = Robolectric.buildActivity(CropActivity.class, in).setup().get();
        // free is the screen height less calcLayout's height.
        int free = h - a.calcLayout.getHeight();
        // by width: wider than the screen, wide, 3:4; by height: narrow, higher than the free space
        int[][] sizes = {{400, 100}, {w / 2, w / 4}, {240, 320}, {100, 200}, {316, 474}};
        // The first three sizes must fit the width, giving w by w/r; the last two fit the height,
        // free for scaleToFit and h for scaleBitmap, with width height*r, so 100x200 (r 0.5) gives
        // free/2 by free.
        for (int i = 0; i < 5; i++) {
            Bitmap src = Bitmap.createBitmap(sizes[i][0], sizes[i][1], ARGB_8888);
            float r = (float) sizes[i][0] / sizes[i][1];
            size(i < 3 ? w : (int) (free * r), i < 3 ? (int) (w / r) : free, a.scaleToFit(src));
            size(i < 3 ? w : (int) (h * r), i < 3 ? (int) (w / r) : h, c.scaleBitmap(src));
        }
    }

    @Test
    public void blurMaskKeepsPixelsOnlyInsideTheInsetMask() {
        Bitmap src = Bitmap.createBitmap(400, 300, ARGB_8888);
        src.eraseColor(RED);
        // With inset 20, the edges and corners of a 400x300 red bitmap come out transparent while
        // the centre stays red.
        Bitmap out = a.applyBlurMask(src, 20);
        for (int[] p : new int[][]{{0, 0}, {399, 299}, {200, 0}, {0, 150}, {399, 150}, {200, 299}})
            clear(out.getPixel(p[0], p[1]));
        near(RED, out.getPixel(200, 150));
    }

    @Test
    public void blurRangeComesFromTheStickersShorterSide() {
        for (int[] s : new int[][]{{300, 100}, {100, 300}}) {
            Bitmap original = bmp((ImageView) sticker(s[0], s[1]).getChildAt(0));
            // The blur range is a third of the original's shorter side and starts at half of that,
            // so 300x100 and 100x300 give the same max.
            int third = Math.min(original.getWidth(), original.getHeight()) / 3;
            assertEquals(third, blurSeek.getMax());
            assertEquals(third / 2, blurSeek.getProgress());
        }
    }
}
