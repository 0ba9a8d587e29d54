package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * Crops an image file into CropActivity.croppedImage. The result Intent carries no data, so the
 * caller reads the static field after RESULT_OK.
 */
public class CropActivity extends AppCompatActivity {

    /**
     * Written only by the save button. It holds the last crop until it is overwritten.
     */
    public static Bitmap croppedImage;

    public Bitmap bitmap;

    public CropImageView cropImageView;
    public ImageView rotateButton;
    public ImageView saveButton;
    public ImageView backButton;
    public int rotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // load the bitmap from the file path passed in the intent
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
        if (bitmap == null) {
            // an unreadable file cancels the crop
            finish();
            return;
        }

        // Scale the bitmap to fit the screen
        bitmap = scaleBitmap(bitmap);

        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageBitmap(bitmap);

        // Set the fixed aspect ratio of the cropping frame
        cropImageView.setFixedAspectRatio(true);


        saveButton = findViewById(R.id.ivSave);
        backButton = findViewById(R.id.Iv_back_creation);

        rotateButton = findViewById(R.id.ivRotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // each click turns the current bitmap by another quarter turn
                rotation = 90;
                // rotateBitmap returns a new bitmap with width and height swapped. The previous
                // one is replaced, so the crop frame restarts on the rotated image.
                bitmap = rotateBitmap(bitmap, rotation);
                cropImageView.setImageBitmap(bitmap);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save the cropped image and finish the activity
                croppedImage = cropImageView.getCroppedImage();

                final Intent result = new Intent();

                final Activity parent = getParent();
                if (parent == null) {
                    setResult(RESULT_OK, result);
                } else {
                    parent.setResult(RESULT_OK, result);
                }
                // Finish
                finish();

            }
        });
    }

    /**
     * Rotates about the origin. createBitmap with a matrix shifts the result back into positive
     * space. The filter flag smooths pixels at non-right angles.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Fits the bitmap to the screen width or height, keeping its aspect ratio. The scaled copy is
     * unfiltered and can be larger than the source.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        // Get the screen dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;

        // Get the bitmap dimensions and aspect ratios
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float bitmapAspectRatio = bitmapWidth / bitmapHeight;
        float heightToWidthRatio = bitmapHeight / bitmapWidth;

        // Determine the target dimensions
        float targetWidth = screenWidth;
        float targetHeight = screenHeight;
        // && binds tighter than ||, so any bitmap wider than the screen goes to the width branch.
        // Screen 1080x1920: an 800x1600 bitmap (ratio 0.5, 2.0) takes the height branch, giving
        // 960x1920. A 2000x1000 bitmap takes the width branch, giving 1080x540.
        if (bitmapWidth > screenWidth || !(bitmapHeight > screenHeight)
                && (bitmapAspectRatio > 0.75f || !(heightToWidthRatio > 1.5f))) {
            // scale to the screen width
            targetHeight = screenWidth * heightToWidthRatio;
        } else {
            // scale to the screen height
            targetWidth = screenHeight * bitmapAspectRatio;
        }

        // Scale the bitmap to the target dimensions
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);

        return bitmap;
    }
}
