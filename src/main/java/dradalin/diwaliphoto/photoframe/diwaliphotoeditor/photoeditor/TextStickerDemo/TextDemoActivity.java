/*
 * Builds a text sticker. The user types or dictates text into a preview view, then styles it
 * through panels for size, color, font, style and gradient. The last button renders the text frame
 * to a bitmap cropped to its non-transparent pixels. onCreate finds the views, loads the font list
 * into the grid and hands this activity to the listener classes. onClick dispatches the toolbar
 * buttons by view id; each case that opens a panel also hides the other panels, so at most one of
 * them is open. previewText and croppedBitmap are static, so they can be reached without an
 * instance, and the result intent carries no data besides RESULT_OK.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

import unnamed.ColorChangeListener;
import unnamed.ColorPickerBuilder;
import unnamed.FontAdapter;
import unnamed.FontItemClickListener;
import unnamed.FontLoader;
import unnamed.SizeChangeListener;
import unnamed.StyleCheckListener;
import unnamed.TextShaderFactory;

public class TextDemoActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Input field inside textCard. On done its content is copied to textValue and to the preview,
     * then the field is cleared.
     */
    public EditText textInput;
    /**
     * Static, so it holds whichever preview view the most recent onCreate found.
     */
    public static TextView previewText;
    public ImageView doneButton;
    public ImageView enterTextButton;
    public ImageView sizeButton;
    /**
     * Checked in onActivityResult to recognise the reply from the speech recognizer started by the
     * mic button.
     */
    private static final int SPEECH_REQUEST_CODE = 100;
    public CardView textCard;
    public FrameLayout mainFrame;
    /**
     * Taken from the preview's laid-out size on each gradient apply, to size the shader.
     */
    public int textWidth;
    public int textHeight;
    public ImageView colorButton, doneSizeButton;
    public LinearLayout sizeLayout;
    public DiscreteSeekBar sizeSeekBar;
    /**
     * textSize (25) is the seek bar's starting progress; textColor is the color the picker opens
     * with.
     */
    public int textSize = 25, textColor = Color.WHITE;
    public ImageView styleButton, backButton, finalDoneButton;

    public GridView fontGrid;
    public ArrayList<Typeface> fontList;
    public FrameLayout textFrame;
    /**
     * Rebuilt on every apply click, so each shader matches the preview's current size.
     */
    public TextShaderFactory gradientGenerator;
    public Shader gradientShader;
    public TextView applyButton;
    public ImageView gradientButton, doneGradientButton;
    public RadioGroup radioGroup;
    public LinearLayout gradientLayout;
    public ImageView micButton;
    /**
     * Last committed text, from typing or speech. Each gradient apply sets it on the preview
     * again.
     */
    public String textValue;
    public Context appContext;

    /**
     * Chooses among the three gradient shaders on each apply.
     */
    public Random random = new Random();

    /**
     * The output of this screen. It is set just before setResult(RESULT_OK) and finish(), because
     * the result carries no intent data.
     */
    public static Bitmap croppedBitmap;


    /**
     * Accepts speech only when the request code matches, the result is OK and data is present. The
     * first entry of EXTRA_RESULTS becomes both the committed text and the preview text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            textValue = result.get(0);
            previewText.setText(textValue);
        }


    }

    @Override
    public void onClick(View v) {

        // The cases that open a panel first check that the preview has text; when it is empty they
        // show the same accent-colored, 16 sp snackbar and open nothing.
        switch (v.getId()) {
            case R.id.iv_done:
                if (textInput.getText().toString().isEmpty()) {
                    // On empty input the card stays open and the error shows on the field.
                    textInput.setError("Please Enter Text");

                } else {
                    // The keyboard is hidden with the done button's window token before the card
                    // slides away.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(doneButton.getWindowToken(), 0);
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                    textCard.startAnimation(animation);

                    // Committing to textValue lets a later gradient apply restore this text.
                    textValue = textInput.getText().toString();
                    previewText.setText(textInput.getText().toString());


                    // Clearing the field means the card is empty the next time it opens.
                    textInput.getText().clear();

                    textCard.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_Enter_text:

                // This assigns the private animation field declared after the method, because the
                // local of the same name is scoped to the earlier else block.
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                textCard.startAnimation(animation);
                textCard.setVisibility(View.VISIBLE);
                sizeLayout.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_size:
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainFrame, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    // The snackbar's message view is looked up by the Material library id so its
                    // color and size can be styled.
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    sizeLayout.startAnimation(animation);
                    sizeLayout.setVisibility(View.VISIBLE);
                    textCard.setVisibility(View.GONE);
                    fontGrid.setVisibility(View.GONE);
                    gradientLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_color:
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainFrame, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    // The picker opens on textColor, uses a flower wheel with density 12, and gets
                    // a listener that is given this activity.
                    ColorPickerBuilder builder = ColorPickerBuilder.with(this);
                    builder.initialColor(textColor);
                    builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                    builder.density(12);

                    ColorChangeListener colorChangeListener = new ColorChangeListener(this);
                    builder.colorPickerView.addOnColorChangedListener(colorChangeListener);


                    builder.setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                            // The mask filter and shader are cleared first, because a shader on
                            // the Paint overrides the plain text color, so after a gradient the
                            // chosen color would not show.
                            previewText.getPaint().setMaskFilter(null);
                            previewText.getPaint().setShader(null);
                            previewText.setTextColor(selectedColor);

                            // Null entries are skipped, and the header is added only before the
                            // first non-null color, so a null or all-null array leaves toastMsg
                            // null. A color of -65536 becomes "#FFFF0000".
                            String toastMsg = null;
                            if (allColors != null) {
                                for (Integer color : allColors) {
                                    if (color == null)
                                        continue;
                                    if (toastMsg == null) {
                                        toastMsg = "Color List:";
                                    }

                                    toastMsg += "\r\n#" + Integer.toHexString(color).toUpperCase();
                                }
                            }

                        }
                    });
                    // The handler is empty; the dialog button closes the picker and nothing in the
                    // text changes.
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.colorEditEnabled = true;
                    int colorPrimary = getResources().getColor(R.color.colorPrimary);
                    builder.colorPickerView.setColorEditTextColor(colorPrimary);
                    AlertDialog d = builder.build();
                    d.show();

                    // Panels are hidden after the dialog is shown, so only the picker is visible.
                    sizeLayout.setVisibility(View.GONE);
                    textCard.setVisibility(View.GONE);
                    fontGrid.setVisibility(View.GONE);
                    gradientLayout.setVisibility(View.GONE);
                }
                break;
            // Closes the size panel with a slide-down; the size itself is applied by the seek bar
            // listener as it moves.
            case R.id.iv_DoneSize:
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                sizeLayout.startAnimation(animation);
                sizeLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_style:

                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainFrame, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    fontGrid.startAnimation(animation);
                    fontGrid.setVisibility(View.VISIBLE);
                    sizeLayout.setVisibility(View.GONE);
                    textCard.setVisibility(View.GONE);
                    gradientLayout.setVisibility(View.GONE);
                }
                break;
            // Leaving through back sets no result, so the caller receives the default canceled
            // result and croppedBitmap is not updated.
            case R.id.fback:
                sizeLayout.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                finish();
                break;
            case R.id.final_done:
                // blank text draws no pixel to crop to
                if (previewText.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainFrame, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    sizeLayout.setVisibility(View.GONE);
                    textCard.setVisibility(View.GONE);
                    fontGrid.setVisibility(View.GONE);
                    gradientLayout.setVisibility(View.GONE);

                    FrameLayout frameLayout = textFrame;
                    // The drawing cache must be on for getDrawingCache to render the frame.
                    // createBitmap copies it so the pixels survive once the cache is turned off.
                    frameLayout.setDrawingCacheEnabled(true);

                    Bitmap b = Bitmap.createBitmap(frameLayout.getDrawingCache());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        b.setConfig(Bitmap.Config.ARGB_8888);
                    }
                    frameLayout.setDrawingCacheEnabled(false); // clear drawing cache

                    // Every limit starts at the full width or height, so each non-transparent
                    // pixel can only lower it. If no pixel differs from Color.TRANSPARENT, all
                    // four stay at full size, the computed crop width is negative, and
                    // createBitmap throws IllegalArgumentException.
                    int firstX = 0;
                    int firstY = 0;

                    int lastX = b.getWidth();
                    int lastY = b.getHeight();

                    int leftLimit = lastX;
                    int rightLimit = lastX;
                    int topLimit = lastY;
                    int bottomLimit = lastY;

                    // Find the margins around the non-transparent pixels so the text can be cropped out
                    for (int x = firstX; x < lastX; x++) {
                        for (int y = firstY; y < lastY; y++) {
                            if (b.getPixel(x, y) != Color.TRANSPARENT) {
                                // leftLimit and topLimit end as the smallest opaque x and y, which
                                // are also the offsets of the crop.
                                if (x < leftLimit) {
                                    leftLimit = x;
                                }
                                // rightLimit and bottomLimit are the transparent margins past the
                                // last opaque column and row. For a 100 px wide frame whose
                                // rightmost opaque column is 79, rightLimit becomes 20.
                                if (lastX - 1 - x < rightLimit) {
                                    rightLimit = lastX - 1 - x;
                                }
                                if (y < topLimit) {
                                    topLimit = y;
                                }
                                if (lastY - 1 - y < bottomLimit) {
                                    bottomLimit = lastY - 1 - y;
                                }

                            }
                        }
                    }
                    // The crop size is the full size minus both limits. With width 100, leftLimit
                    // 10 and rightLimit 20, the crop is 70 px wide starting at x = 10.
                    croppedBitmap = Bitmap.createBitmap(b, leftLimit, topLimit, b.getWidth() - leftLimit - rightLimit, b.getHeight() - topLimit - bottomLimit);

                    // The caller gets RESULT_OK with no data and reads the image from the static
                    // croppedBitmap.
                    setResult(RESULT_OK);
                    finish();
                }

                break;
            case R.id.iv_gradiont:
                // The gradient case shows a hint dialog and opens the gradient panel together.
                // Each press of the apply button picks a new random shader.
                if (previewText.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainFrame, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    final AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.setMessage("Mutiple Click to apply different gradient text");
                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    gradientLayout.startAnimation(animation);
                    gradientLayout.setVisibility(View.VISIBLE);
                    sizeLayout.setVisibility(View.GONE);
                    textCard.setVisibility(View.GONE);
                    fontGrid.setVisibility(View.GONE);
                }
                break;
            // Closes the gradient panel; the shader already set on the preview stays.
            case R.id.iv_DoneGradiont:
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                gradientLayout.startAnimation(animation);
                gradientLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_Mic:
                // All panels are hidden before the recognizer takes over the screen.
                sizeLayout.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                // Free-form model with the device locale. The reply comes back through
                // onActivityResult under SPEECH_REQUEST_CODE.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        getString(R.string.speech_prompt));

                try {
                    startActivityForResult(intent, SPEECH_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    // On devices with no activity that handles speech recognition, a toast is
                    // shown instead of failing.
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shared by every onClick case that slides a panel in or out.
     */
    private Animation animation;

    /**
     * Lets FontItemClickListener reach the font grid to hide it.
     */
    public static GridView getFontGrid(TextDemoActivity activity) {
        return activity.fontGrid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById. Every toolbar button gets this activity
        // as its click listener, so onClick routes them all by id.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_text_demo);
        textInput = findViewById(R.id.ET_text);
        doneButton = findViewById(R.id.iv_done);
        doneButton.setOnClickListener(this);
        enterTextButton = findViewById(R.id.iv_Enter_text);
        enterTextButton.setOnClickListener(this);
        sizeButton = findViewById(R.id.iv_size);
        sizeButton.setOnClickListener(this);
        previewText = findViewById(R.id.TV_Text);
        textCard = findViewById(R.id.CV_TEXT);
        mainFrame = findViewById(R.id.mainFrame);
        colorButton = findViewById(R.id.iv_color);
        colorButton.setOnClickListener(this);
        doneSizeButton = findViewById(R.id.iv_DoneSize);
        doneSizeButton.setOnClickListener(this);
        sizeLayout = findViewById(R.id.llSizeSeek);
        sizeSeekBar = findViewById(R.id.sizeseekBar);
        fontGrid = findViewById(R.id.grid_font);

        styleButton = findViewById(R.id.iv_style);
        styleButton.setOnClickListener(this);
        backButton = findViewById(R.id.fback);
        backButton.setOnClickListener(this);
        finalDoneButton = findViewById(R.id.final_done);
        finalDoneButton.setOnClickListener(this);

        textFrame = findViewById(R.id.FLText);
        gradientButton = findViewById(R.id.iv_gradiont);
        gradientButton.setOnClickListener(this);
        applyButton = findViewById(R.id.btn);
        radioGroup = findViewById(R.id.rg);

        doneGradientButton = findViewById(R.id.iv_DoneGradiont);
        doneGradientButton.setOnClickListener(this);
        gradientLayout = findViewById(R.id.gradient);
        micButton = findViewById(R.id.iv_Mic);
        micButton.setOnClickListener(this);

        // Each of typeface1 to typeface32 is added once, in a mixed order. That order is the order
        // handed to FontAdapter and shown in the grid.
        fontList = new ArrayList<Typeface>();

        fontList.add(FontLoader.typeface7(getApplicationContext()));
        fontList.add(FontLoader.typeface16(getApplicationContext()));
        fontList.add(FontLoader.typeface27(getApplicationContext()));

        fontList.add(FontLoader.typeface28(getApplicationContext()));
        fontList.add(FontLoader.typeface29(getApplicationContext()));
        fontList.add(FontLoader.typeface30(getApplicationContext()));

        fontList.add(FontLoader.typeface31(getApplicationContext()));
        fontList.add(FontLoader.typeface32(getApplicationContext()));

        fontList.add(FontLoader.typeface1(getApplicationContext()));
        fontList.add(FontLoader.typeface2(getApplicationContext()));
        fontList.add(FontLoader.typeface3(getApplicationContext()));

        fontList.add(FontLoader.typeface4(getApplicationContext()));
        fontList.add(FontLoader.typeface5(getApplicationContext()));
        fontList.add(FontLoader.typeface6(getApplicationContext()));
        fontList.add(FontLoader.typeface8(getApplicationContext()));
        fontList.add(FontLoader.typeface9(getApplicationContext()));
        fontList.add(FontLoader.typeface10(getApplicationContext()));
        fontList.add(FontLoader.typeface11(getApplicationContext()));
        fontList.add(FontLoader.typeface12(getApplicationContext()));
        fontList.add(FontLoader.typeface13(getApplicationContext()));
        fontList.add(FontLoader.typeface14(getApplicationContext()));
        fontList.add(FontLoader.typeface15(getApplicationContext()));

        fontList.add(FontLoader.typeface17(getApplicationContext()));
        fontList.add(FontLoader.typeface18(getApplicationContext()));
        fontList.add(FontLoader.typeface19(getApplicationContext()));
        fontList.add(FontLoader.typeface20(getApplicationContext()));
        fontList.add(FontLoader.typeface21(getApplicationContext()));
        fontList.add(FontLoader.typeface22(getApplicationContext()));
        fontList.add(FontLoader.typeface23(getApplicationContext()));
        fontList.add(FontLoader.typeface24(getApplicationContext()));
        fontList.add(FontLoader.typeface25(getApplicationContext()));
        fontList.add(FontLoader.typeface26(getApplicationContext()));


        FontAdapter adapter = new FontAdapter(this, fontList);
        fontGrid.setAdapter(adapter);


        applyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // The size is read when the button is pressed, so the preview must already be laid
                // out; before layout both values are 0.
                textWidth = previewText.getWidth();
                textHeight = previewText.getHeight();
                Point point1 = new Point(textWidth, textHeight);
                gradientGenerator = new TextShaderFactory(appContext, point1);

                // Pick one of three gradient shaders at random
                int gradientChoice = random.nextInt(3);

                if (gradientChoice == 0) {
                    gradientShader = gradientGenerator.shader2();
                    // Re-sets the committed text. If nothing has been committed, textValue is null
                    // and the preview shows empty text.
                    previewText.setText(textValue);
                } else if (gradientChoice == 1) {
                    gradientShader = gradientGenerator.shader3();
                    previewText.setText(textValue);
                } else {
                    gradientShader = gradientGenerator.shader5();
                    previewText.setText(textValue);
                }

                // A software layer draws the view through the software pipeline, where every Paint
                // shader and mask filter feature is supported.
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                previewText.getPaint().setShader(gradientShader);


            }
        });

        // The style, font and size listeners all receive this activity, which gives them its
        // public fields and the getFontGrid accessor.
        radioGroup.setOnCheckedChangeListener(new StyleCheckListener(this));

        fontGrid.setOnItemClickListener(new FontItemClickListener(this));

        sizeSeekBar.setOnProgressChangeListener(new SizeChangeListener(this));
        // The seek bar starts at textSize, 25, after its listener is attached.
        sizeSeekBar.setProgress(textSize);
    }
}
