package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.TextStickerDemo.TextDemoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppConstants;
import unnamed.StickerTouchListener;

/**
 * The step after the editor: puts text stickers on MainActivity.editedBitmap and saves the
 * composed picture for the share screen.
 */
public class Activity_Editingimage extends AppCompatActivity implements View.OnClickListener {
    public static final int TEXT_REQUEST = 7;

    /**
     * The last saved picture, read by the share screen and its full-image view.
     */
    public static String savedPath;

    public RelativeLayout editFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editingimage);
        editFrame = findViewById(R.id.edit_frame);
        // The frame keeps the picture's size, so a wider sticker cannot widen the saved picture.
        editFrame.getLayoutParams().width = MainActivity.editedBitmap.getWidth();
        editFrame.getLayoutParams().height = MainActivity.editedBitmap.getHeight();
        ((ImageView) findViewById(R.id.edit_image)).setImageBitmap(MainActivity.editedBitmap);
        findViewById(R.id.edit_text).setOnClickListener(this);
        findViewById(R.id.edit_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_text) {
            startActivityForResult(new Intent(this, TextDemoActivity.class), TEXT_REQUEST);
        } else {
            try {
                savedPath = save();
                startActivity(new Intent(this, ShareActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text arrives through the static TextDemoActivity.croppedBitmap, not the Intent.
        if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
            RelativeLayout sticker = new RelativeLayout(this);
            ImageView text = new ImageView(this);
            text.setImageBitmap(TextDemoActivity.croppedBitmap);
            sticker.addView(text);
            sticker.setOnTouchListener(new StickerTouchListener());
            editFrame.addView(sticker);
        }
    }

    /**
     * Draws the picture with its stickers into a JPEG under the app folder and returns its path.
     */
    public String save() throws IOException {
        Bitmap picture = Bitmap.createBitmap(editFrame.getWidth(), editFrame.getHeight(), Bitmap.Config.ARGB_8888);
        editFrame.draw(new Canvas(picture));
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        dir.mkdirs();
        File file = new File(dir, "Diwali_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
