/*
 * Builds a composite picture: a background image, chosen from bundled thumbnails or the device
 * gallery, with cropped stickers layered above it, each edge-faded by a blurred mask and drawn
 * half transparent. A sticker pick (request 1) is passed with the screen width to ImageResizer,
 * which writes a temp file that the crop screen opens (request 5); the cropped bitmap then becomes
 * a new sticker on canvasLayout. A background pick (request 3) goes through the same resize and is
 * shown directly. Most views, flags and the current selection sit in static fields shared beyond
 * the instance. A preference counter "tut" steps tutorial hints forward, and Done captures the
 * image layout into editedBitmap before opening the editing screen.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.Activity_Editingimage;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.CropActivity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.Start_Activity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Views.HorizontalListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ThumbnailAdapter;
import unnamed.ImageResizer;
import unnamed.TempFilePaths;
import unnamed.ThumbPair;
import unnamed.GalleryItemClickListener;
import unnamed.OpacitySeekListener;
import unnamed.BlurSeekListener;
import unnamed.StickerTouchListener;
import unnamed.StringUtil;

public class MainActivity extends AppCompatActivity {
    public static TextView hintText;
    public ImageView mainImage;
    public static ImageView opacityButton;
    public static SeekBar opacitySeek, blurSeek;
    public static Button doneButton, startOverButton, deleteButton;
    public Button galleryButton;
    public static ImageView camGalleryButton, backsButton;
    public static RelativeLayout seekLayout, backsLayout;
    /**
     * pickedUri holds the last background pick (request 3) and is read again by applyPickedImage;
     * galleryUri holds the last sticker pick (request 1) and is read again by startCropActivity.
     */
    public Uri pickedUri, galleryUri;
    /**
     * Inverted flags: true means the panel is hidden, so the next tap on its button shows it. Each
     * toggle sets its flag to false while its panel is open, and every reset path sets it back to
     * true along with GONE.
     */
    public static Boolean seekVisible = true, backsVisible = true;
    /**
     * imageLayout is resized to match the background bitmap exactly and is the view Done captures.
     * canvasLayout receives one container per sticker. calcLayout's height is subtracted from the
     * screen height in scaleToFit.
     */
    public RelativeLayout canvasLayout, imageLayout, calcLayout;
    public RelativeLayout stickerContainer;
    public HorizontalListView thumbGallery;
    /**
     * Pairs of thumbnail and full-size drawable ids, twenty of them, filled in onCreate and handed
     * to the gallery adapter.
     */
    public ArrayList<ThumbPair> thumbs;
    /**
     * Holds the most recently added sticker, or the one last touched. Null means none is
     * selected; the opacity button then shows a toast and delete does nothing.
     */
    public static ImageView selectedSticker = null;
    /**
     * Default shared preferences, assigned in onCreate; the "tut" key stores the tutorial step and
     * is read with a default of 9, so a missing key never matches step 0, 1 or 2.
     */
    public static SharedPreferences preferences;
    /**
     * Kept in a field so addStickerView can detach it and attach it again around its programmatic
     * seek bar changes.
     */
    public SeekBar.OnSeekBarChangeListener blurListener;
    public static LinearLayout deleteLayout;
    public int stickerSize;
    /**
     * Starts at 150, half of the blur seek bar's maximum of 300 set in onCreate; addStickerView
     * recomputes it for each new sticker.
     */
    public int blurRadius = 150;
    public static TextView cropTipText, galleryTipText, spareTipText, pickTipText;
    /**
     * editedBitmap is filled by the Done button with the captured, rescaled image layout before
     * the editing screen starts.
     */
    public static Bitmap editedBitmap = null, cachedBitmap;
    public static boolean editingDone = false;
    public LinearLayout footerLayout;
    /**
     * croppedBitmap is taken from CropActivity.croppedImage when a crop returns; currentBitmap is
     * the background after scaleToFit.
     */
    public Bitmap croppedBitmap, currentBitmap;

    /**
     * Static accessors and setters take the instance explicitly, so code holding only a
     * MainActivity reference can read or change these fields.
     */
    public static int getStickerSize(MainActivity mainActivity) {
        return mainActivity.stickerSize;
    }

    public static ArrayList<ThumbPair> getThumbs(MainActivity mainActivity) {
        return mainActivity.thumbs;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in a single expression.
     */
    public static int setBlurRadius(MainActivity mainActivity, int radius) {
        mainActivity.blurRadius = radius;
        return radius;
    }

    public static ImageView getMainImage(MainActivity mainActivity) {
        return mainActivity.mainImage;
    }

    public static RelativeLayout getImageLayout(MainActivity mainActivity) {
        return mainActivity.imageLayout;
    }

    public static int setStickerSize(MainActivity mainActivity, int size) {
        mainActivity.stickerSize = size;
        return size;
    }

    /**
     * Decodes a bundled drawable, fits it to the screen and sizes imageLayout to the exact bitmap
     * size, so the layout captured by Done matches the shown background.
     */
    public static void showResourceImage(MainActivity mainActivity, int imageId) {
        mainActivity.currentBitmap = BitmapFactory.decodeResource(mainActivity.getResources(), imageId);
        mainActivity.currentBitmap = mainActivity.scaleToFit(mainActivity.currentBitmap);
        mainActivity.mainImage.setImageBitmap(mainActivity.currentBitmap);
        mainActivity.imageLayout.setLayoutParams(new RelativeLayout.LayoutParams(mainActivity.currentBitmap.getWidth(), mainActivity.currentBitmap.getHeight()));
        mainActivity.imageLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public static RelativeLayout getCanvasLayout(MainActivity mainActivity) {
        return mainActivity.canvasLayout;
    }

    public static void removeFileFromMediaStore(MainActivity mainActivity, File file) {
        mainActivity.removeFromMediaStore(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (resultCode == RESULT_OK) {
            // Request codes: 1 is a sticker pick that leads to cropping, 3 a background pick, 5
            // the crop result; 2 and 4 redo the pick handling through helpers that read the URI
            // stored by an earlier 1 or 3.
            switch (requestCode) {
                case 1:
                    // With RESULT_OK a picker result carries the picked content URI in its data.
                    this.galleryUri = data.getData();
                    String pathFromUri = getPathFromUri(this.galleryUri);
                    // Both pick flows write to this same temp path, so each pick replaces the
                    // previous resized file.
                    String resizedPath = Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName;
                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The screen width in pixels is the width handed to the resizer.
                        ImageResizer.resize(pathFromUri, resizedPath, displayMetrics.widthPixels);
                    } catch (Exception e) {
                        // an unreadable pick opens no crop
                        e.printStackTrace();
                        return;
                    }
                    Intent cropIntent = new Intent(this, CropActivity.class);
                    cropIntent.putExtra("uri", resizedPath);
                    // Request code 5 routes the cropped result back into case 5 below.
                    startActivityForResult(cropIntent, 5);
                    return;
                case 2:
                    try {
                        // startCropActivity ignores its arguments and works from galleryUri, which
                        // must have been set by an earlier request 1.
                        startCropActivity(resultCode, data);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 3:
                    this.pickedUri = data.getData();
                    String backgroundFromUri = getPathFromUri(this.pickedUri);
                    String resizedBackground = Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName;
                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        ImageResizer.resize(backgroundFromUri, resizedBackground, displayMetrics.widthPixels);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // The resized file is decoded, then fitted to the screen, and imageLayout
                    // takes the bitmap's exact size so stickers and the Done capture line up with
                    // it.
                    this.currentBitmap = BitmapFactory.decodeFile(resizedBackground);
                    this.currentBitmap = scaleToFit(this.currentBitmap);
                    this.mainImage.setImageBitmap(this.currentBitmap);
                    this.imageLayout.setBackgroundColor(Color.TRANSPARENT);
                    this.imageLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.currentBitmap.getWidth(), this.currentBitmap.getHeight()));
                    // Both side panels close on a new background, and their flags return to true
                    // so the next button tap opens them.
                    seekLayout.setVisibility(View.GONE);
                    seekVisible = true;
                    backsLayout.setVisibility(View.GONE);
                    backsVisible = true;
                    // Tutorial step 0 moves to step 1: the pick tip appears and, of the buttons
                    // changed here, only the camera/gallery button stays enabled. commit writes
                    // synchronously before returning.
                    if (preferences.getInt("tut", 9) == 0) {
                        backsLayout.setVisibility(View.GONE);
                        backsVisible = true;
                        cropTipText.setVisibility(View.GONE);
                        pickTipText.setVisibility(View.VISIBLE);
                        camGalleryButton.setEnabled(true);
                        opacityButton.setEnabled(false);
                        startOverButton.setEnabled(false);
                        deleteButton.setEnabled(false);
                        doneButton.setEnabled(false);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("tut", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 4:
                    try {
                        // applyPickedImage reads pickedUri from an earlier request 3 rather than
                        // this result's data.
                        applyPickedImage(resultCode, data);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 5:
                    try {
                        // The crop screen hands its result through its static croppedImage field,
                        // not through the returned intent.
                        this.croppedBitmap = CropActivity.croppedImage;
                        addStickerView(this.croppedBitmap);
                        // Tutorial step 1 moves to step 2: the gallery tip appears and the opacity
                        // button is the one control enabled among those changed here.
                        if (preferences.getInt("tut", 9) == 1) {
                            cropTipText.setVisibility(View.GONE);
                            pickTipText.setVisibility(View.GONE);
                            galleryTipText.setVisibility(View.VISIBLE);
                            backsButton.setEnabled(false);
                            camGalleryButton.setEnabled(false);
                            opacityButton.setEnabled(true);
                            startOverButton.setEnabled(false);
                            deleteButton.setEnabled(false);
                            doneButton.setEnabled(false);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("tut", 2);
                            editor.commit();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Falls back to the URI's own path when the provider returns no cursor, no row or no "_data"
     * column. Otherwise it reads the "_data" column of the first row.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        int column = cursor.getColumnIndex("_data");
        String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : uri.getPath();
        // The path string is read before the cursor is closed, as a closed cursor can no longer be
        // queried.
        cursor.close();
        return path;
    }

    /**
     * Repeats the background-pick handling of request 3 from the stored pickedUri; at tutorial
     * step 0 it differs only in keeping the pick tip hidden instead of showing it.
     */
    public final void applyPickedImage(int resultCode, Intent data) {
        String pathFromUri = getPathFromUri(this.pickedUri);
        String resizedPath = Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ImageResizer.resize(pathFromUri, resizedPath, displayMetrics.widthPixels);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        this.currentBitmap = BitmapFactory.decodeFile(resizedPath);
        this.currentBitmap = scaleToFit(this.currentBitmap);
        this.mainImage.setImageBitmap(this.currentBitmap);
        this.imageLayout.setBackgroundColor(Color.TRANSPARENT);
        this.imageLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.currentBitmap.getWidth(), this.currentBitmap.getHeight()));
        seekLayout.setVisibility(View.GONE);
        seekVisible = true;
        backsLayout.setVisibility(View.GONE);
        backsVisible = true;
        if (preferences.getInt("tut", 9) == 0) {
            backsLayout.setVisibility(View.GONE);
            backsVisible = true;
            cropTipText.setVisibility(View.GONE);
            pickTipText.setVisibility(View.GONE);
            camGalleryButton.setEnabled(true);
            opacityButton.setEnabled(false);
            startOverButton.setEnabled(false);
            deleteButton.setEnabled(false);
            doneButton.setEnabled(false);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("tut", 1);
            editor.commit();
        }
    }

    /**
     * Repeats the sticker-pick handling of request 1 from the stored galleryUri: resize into the
     * temp file, then open the crop screen with request code 5.
     */
    public final void startCropActivity(int resultCode, Intent data) {
        String pathFromUri = getPathFromUri(this.galleryUri);
        String resizedPath = Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ImageResizer.resize(pathFromUri, resizedPath, displayMetrics.widthPixels);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent cropIntent = new Intent(this, CropActivity.class);
        cropIntent.putExtra("uri", resizedPath);
        startActivityForResult(cropIntent, 5);
    }

    /**
     * Deletes MediaStore image rows whose "_data" column equals the file's path; any error is only
     * logged, so callers continue either way.
     */
    public final void removeFromMediaStore(File file) {
        try {
            getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent intent = new Intent(this, Start_Activity.class);
        // The start screen replaces the whole task, so leaving it exits rather than returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Runs full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Nineteen pairs go through StringUtil.addPair and the twentieth is added directly; each
        // pairs a thumbnail drawable with its full-size image.
        this.thumbs = new ArrayList<>();
        StringUtil.addPair(R.drawable.imgthumb1, R.drawable.img1, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb2, R.drawable.img2, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb3, R.drawable.img3, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb4, R.drawable.img4, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb5, R.drawable.img5, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb6, R.drawable.img6, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb7, R.drawable.img7, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb8, R.drawable.img8, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb9, R.drawable.img9, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb10, R.drawable.img10, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb11, R.drawable.img11, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb12, R.drawable.img12, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb13, R.drawable.img13, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb14, R.drawable.img14, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb15, R.drawable.img15, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb16, R.drawable.img16, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb17, R.drawable.img17, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb18, R.drawable.img18, this.thumbs);
        StringUtil.addPair(R.drawable.imgthumb19, R.drawable.img19, this.thumbs);
        this.thumbs.add(new ThumbPair(R.drawable.imgthumb20, R.drawable.img20));
        this.mainImage = (ImageView) findViewById(R.id.image);
        // The default background is a bundled image, stretched with FIT_XY to fill the view.
        this.mainImage.setImageResource(R.drawable.img15);
        this.mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.thumbGallery = (HorizontalListView) findViewById(R.id.imageGallery);
        this.thumbGallery.setAdapter(new ThumbnailAdapter(this, this.thumbs));
        this.thumbGallery.setOnItemClickListener(new GalleryItemClickListener(this));
        camGalleryButton = (ImageView) findViewById(R.id.camgal);
        backsButton = (ImageView) findViewById(R.id.backs);
        opacityButton = (ImageView) findViewById(R.id.opacity);
        doneButton = (Button) findViewById(R.id.done);
        deleteButton = (Button) findViewById(R.id.delete);
        deleteLayout = (LinearLayout) findViewById(R.id.deletelay);
        startOverButton = (Button) findViewById(R.id.startover);
        this.galleryButton = (Button) findViewById(R.id.gal1);
        this.calcLayout = (RelativeLayout) findViewById(R.id.forcalrel);
        this.footerLayout = (LinearLayout) findViewById(R.id.footer);
        this.footerLayout.setVisibility(View.VISIBLE);
        opacitySeek = (SeekBar) findViewById(R.id.seek);
        // The opacity bar spans the 0 to 255 alpha range and starts at 125, the same alpha
        // addStickerView gives each new sticker.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(125);
        blurSeek = (SeekBar) findViewById(R.id.sideblur_seek);
        // These bounds hold only until the first sticker is added; addStickerView then derives
        // them from that sticker's size.
        blurSeek.setMax(300);
        blurSeek.setProgress(this.blurRadius);
        this.imageLayout = (RelativeLayout) findViewById(R.id.rel);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.rel1);
        backsLayout = (RelativeLayout) findViewById(R.id.backs_rel);
        seekLayout = (RelativeLayout) findViewById(R.id.seek_rel);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Before a sticker pick, clears the three temp files: a plain delete, then a delete by
        // canonical path, then an app-private delete by name, each tried only while the file still
        // exists, then drops its MediaStore row.
        camGalleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                seekLayout.setVisibility(View.GONE);
                seekVisible = true;
                backsLayout.setVisibility(View.GONE);
                backsVisible = true;
                try {
                    // Parsing the string as a URI and taking its path turns it into a plain file
                    // path.
                    File file = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName).getPath());
                    file.delete();
                    if (file.exists()) {
                        file.getCanonicalFile().delete();
                        if (file.exists()) {
                            getApplicationContext().deleteFile(file.getName());
                        }
                    }
                    MainActivity.this.removeFromMediaStore(file);
                    File file2 = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + TempFilePaths.secondTempName).getPath());
                    file2.delete();
                    if (file2.exists()) {
                        file2.getCanonicalFile().delete();
                        if (file2.exists()) {
                            getApplicationContext().deleteFile(file2.getName());
                        }
                    }
                    MainActivity.this.removeFromMediaStore(file2);
                    File file3 = new File(Uri.parse(TempFilePaths.tempPath).getPath());
                    file3.delete();
                    if (file3.exists()) {
                        file3.getCanonicalFile().delete();
                        if (file3.exists()) {
                            getApplicationContext().deleteFile(file3.getName());
                        }
                    }
                    MainActivity.this.removeFromMediaStore(file3);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The picker only opens when external storage is mounted; otherwise the tap just
                // clears the panels and files.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    MainActivity.this.startActivityForResult(Intent.createChooser(intent, MainActivity.this.getApplicationContext().getString(R.string.selectfrom)), 1);
                }
            }
        });
        // With no sticker selected it only shows a toast. Otherwise it toggles the opacity panel,
        // and opening it closes the backgrounds panel, so at most one panel is open.
        opacityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.selectedSticker == null) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), MainActivity.this.getResources().getString(R.string.selectim), Toast.LENGTH_LONG).show();
                } else if (MainActivity.seekVisible) {
                    MainActivity.seekLayout.setVisibility(View.VISIBLE);
                    MainActivity.seekVisible = false;
                    MainActivity.backsLayout.setVisibility(View.GONE);
                    MainActivity.backsVisible = true;
                } else {
                    MainActivity.seekLayout.setVisibility(View.GONE);
                    MainActivity.seekVisible = true;
                }
            }
        });
        opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        this.blurListener = new BlurSeekListener(this);
        blurSeek.setOnSeekBarChangeListener(this.blurListener);
        // Deleting clears the selected sticker's bitmap, empties its container and removes the
        // container's touch handling; the empty container itself stays inside canvasLayout.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.selectedSticker != null) {
                    MainActivity.selectedSticker.setImageBitmap(null);
                    // The parent is the per-sticker container built in addStickerView, which holds
                    // both the hidden original and the masked view.
                    RelativeLayout container = (RelativeLayout) MainActivity.selectedSticker.getParent();
                    container.removeAllViews();
                    container.setOnTouchListener(null);
                    MainActivity.selectedSticker = null;
                    MainActivity.deleteButton.setVisibility(View.INVISIBLE);
                    MainActivity.deleteLayout.setVisibility(View.INVISIBLE);
                    MainActivity.seekLayout.setVisibility(View.GONE);
                    MainActivity.seekVisible = true;
                }
            }
        });
        // Asks for confirmation; yes removes every sticker container, clears the background bitmap
        // and the selection, while no only closes the dialog.
        startOverButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
                dialog.setTitle(MainActivity.this.getResources().getString(R.string.startover_alert));
                dialog.setMessage(MainActivity.this.getResources().getString(R.string.startover_msg));
                dialog.setButton(MainActivity.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainActivity.seekLayout.setVisibility(View.GONE);
                        MainActivity.seekVisible = true;
                        MainActivity.backsLayout.setVisibility(View.GONE);
                        MainActivity.backsVisible = true;
                        MainActivity.deleteButton.setVisibility(View.INVISIBLE);
                        MainActivity.deleteLayout.setVisibility(View.INVISIBLE);
                        MainActivity.getCanvasLayout(MainActivity.this).removeAllViews();
                        MainActivity.getMainImage(MainActivity.this).setImageBitmap(null);
                        MainActivity.getImageLayout(MainActivity.this).setBackgroundColor(Color.TRANSPARENT);
                        MainActivity.selectedSticker = null;
                        dialogInterface.cancel();
                    }
                });
                dialog.setButton2(MainActivity.this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                dialog.show();
            }
        });
        // Toggles the backgrounds panel; opening it closes the opacity panel, keeping the two
        // exclusive.
        backsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.backsVisible) {
                    MainActivity.backsLayout.setVisibility(View.VISIBLE);
                    MainActivity.backsVisible = false;
                    MainActivity.seekLayout.setVisibility(View.GONE);
                    MainActivity.seekVisible = true;
                    return;
                }
                MainActivity.backsLayout.setVisibility(View.GONE);
                MainActivity.backsVisible = true;
            }
        });
        // Same temp-file cleanup as the camera/gallery button, but the picker uses request code 3,
        // so the pick becomes the background rather than a sticker.
        this.galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    File file = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + TempFilePaths.tempName).getPath());
                    file.delete();
                    if (file.exists()) {
                        file.getCanonicalFile().delete();
                        if (file.exists()) {
                            getApplicationContext().deleteFile(file.getName());
                        }
                    }
                    MainActivity.this.removeFromMediaStore(file);
                    File file2 = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + TempFilePaths.secondTempName).getPath());
                    file2.delete();
                    if (file2.exists()) {
                        file2.getCanonicalFile().delete();
                        if (file2.exists()) {
                            getApplicationContext().deleteFile(file2.getName());
                        }
                    }
                    MainActivity.this.removeFromMediaStore(file2);
                    File file3 = new File(Uri.parse(TempFilePaths.tempPath).getPath());
                    file3.delete();
                    if (file3.exists()) {
                        file3.getCanonicalFile().delete();
                        if (file3.exists()) {
                            getApplicationContext().deleteFile(file3.getName());
                        }
                    }
                    MainActivity.this.removeFromMediaStore(file3);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    MainActivity.this.startActivityForResult(Intent.createChooser(intent, MainActivity.this.getApplicationContext().getString(R.string.selectfrom)), 3);
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Panels are closed and their flags reset before the capture below.
                MainActivity.editingDone = true;
                MainActivity.seekLayout.setVisibility(View.GONE);
                MainActivity.seekVisible = true;
                MainActivity.backsLayout.setVisibility(View.GONE);
                MainActivity.backsVisible = true;
                MainActivity.getImageLayout(MainActivity.this).setDrawingCacheEnabled(true);
                // The cache bitmap is taken before caching is switched off again, as switching it
                // off releases the cache.
                MainActivity.editedBitmap = Bitmap.createBitmap(MainActivity.getImageLayout(MainActivity.this).getDrawingCache());
                MainActivity.getImageLayout(MainActivity.this).setDrawingCacheEnabled(false);
                // The capture is fitted to the screen again, and the activity finishes once the
                // editing screen is started.
                MainActivity.editedBitmap = MainActivity.this.scaleToFit(MainActivity.editedBitmap);
                Intent intent = new Intent(MainActivity.this, Activity_Editingimage.class);
                intent.setAction(Intent.ACTION_MAIN);
                MainActivity.this.startActivity(intent);
                MainActivity.this.finish();
            }
        });
    }

    // Draws the bitmap through an inset, blurred rectangle mask so its edges fade out.
    public Bitmap applyBlurMask(Bitmap bitmap, int radius) {
        // The output has the source's size and config and starts fully transparent, so only the
        // masked area ends up with pixels.
        Bitmap masked = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        // A rectangle inset by the radius on every side; for a 300x200 bitmap with radius 33 it
        // runs from (33,33) to (267,167), and the blur softens its border outward from there.
        path.moveTo(radius, radius);
        path.lineTo(canvas.getWidth() - radius, radius);
        path.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
        path.lineTo(radius, canvas.getHeight() - radius);
        path.lineTo(radius, radius);
        path.close();
        canvas.drawPath(path, paint);
        // SRC_IN keeps the bitmap's pixels only where the blurred rectangle has alpha, scaled by
        // that alpha, which produces the faded edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return masked;
    }

    @SuppressLint("NewApi")
    public void addStickerView(Bitmap bitmap) {
        // The cropped bitmap is fitted to the screen first, so the blur range and the mask below
        // use the displayed size.
        Bitmap scaled = scaleToFit(bitmap);
        this.stickerContainer = new RelativeLayout(getApplicationContext());
        // The first view shows the unmasked bitmap but is INVISIBLE, which still keeps its space
        // in layout; selectedSticker is then pointed at a second, fresh view that will hold the
        // masked bitmap.
        selectedSticker = new ImageView(getApplicationContext());
        selectedSticker.setImageBitmap(scaled);
        selectedSticker.setVisibility(View.INVISIBLE);
        this.stickerContainer.addView(selectedSticker);
        selectedSticker = new ImageView(getApplicationContext());
        // Detached so the setMax and setProgress calls below do not reach the blur listener, and
        // attached again once the sticker is set up.
        blurSeek.setOnSeekBarChangeListener(null);
        int width = scaled.getWidth();
        int height = scaled.getHeight();
        // The blur range is a third of the shorter side, starting at half of that.
        if (height < width) {
            // Example: a 600x450 sticker has the shorter height, so the bar max is 150 and both
            // progress and radius are 75; a square sticker takes the width branch with the same
            // result.
            blurSeek.setMax(height / 3);
            blurSeek.setProgress((height / 3) / 2);
            this.blurRadius = (height / 3) / 2;
        } else if (width < height) {
            blurSeek.setMax(width / 3);
            blurSeek.setProgress((width / 3) / 2);
            this.blurRadius = (width / 3) / 2;
        } else {
            blurSeek.setMax(width / 3);
            blurSeek.setProgress((width / 3) / 2);
            this.blurRadius = (width / 3) / 2;
        }
        selectedSticker.setImageBitmap(applyBlurMask(scaled, this.blurRadius));
        // Up to API 16 the older int setAlpha is used; later versions use setImageAlpha. Either
        // way 125 of 255 draws the sticker about half transparent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            selectedSticker.setAlpha(125);
        } else {
            selectedSticker.setImageAlpha(125);
        }
        this.stickerContainer.addView(selectedSticker);
        blurSeek.setOnSeekBarChangeListener(this.blurListener);
        // Touch handling is attached to the container, not the image view, so the hidden and
        // masked views travel together.
        this.stickerContainer.setOnTouchListener(new StickerTouchListener());
        // Each sticker gets its own container in canvasLayout, which start over clears in one
        // step.
        this.canvasLayout.addView(this.stickerContainer);
    }

    // Scales the bitmap to the screen width, or to the height left above the bottom bar for tall images.
    public Bitmap scaleToFit(Bitmap bitmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float targetWidth = displayMetrics.widthPixels;
        float targetHeight = displayMetrics.heightPixels - this.calcLayout.getHeight();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float aspectRatio = width / height;
        float heightToWidthRatio = height / width;
        // Fits to width when the image is wider than the screen, or when it fits the available
        // height and is at most 1.5 times as tall as wide; otherwise fits to height. On a
        // 1080x1920 screen with a 200 px bar the target is 1080x1720: 2000x1500 becomes 1080x810,
        // and 800x1600 (ratio 2) becomes 860x1720.
        if (width > targetWidth || !(height > targetHeight) && (aspectRatio > 0.75f || !(heightToWidthRatio > 1.5f))) {
            targetHeight = targetWidth * heightToWidthRatio;
        } else {
            targetWidth = targetHeight * aspectRatio;
        }
        // Smaller images are enlarged as well; sizes are cut to whole pixels, and scaling uses no
        // filtering.
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);
    }
}
