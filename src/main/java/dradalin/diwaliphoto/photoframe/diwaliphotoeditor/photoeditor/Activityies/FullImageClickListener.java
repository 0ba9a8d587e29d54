/*
 * Opens the saved edited image in a translucent, full-screen dialog when the ShareActivity preview
 * is tapped. The path is read from Activity_Editingimage.savedPath at click time, and a tap
 * outside the content closes the dialog.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

public class FullImageClickListener implements View.OnClickListener {
    public final ShareActivity shareActivity;

    public FullImageClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each click and sized to the display's pixel dimensions; the 1.0
        // factor keeps it at exactly full size.
        final Dialog fullImage = new Dialog(shareActivity, android.R.style.Theme_Translucent);
        DisplayMetrics metrics = new DisplayMetrics();
        shareActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double height = metrics.heightPixels;
        double width = metrics.widthPixels;
        fullImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        fullImage.getWindow().setFlags(flag, flag);
        fullImage.setContentView(R.layout.activity_full_image_disply);
        fullImage.getWindow().setLayout((int) (1.0 * width), (int) (1.0 * height));
        fullImage.setCanceledOnTouchOutside(true);
        ImageView image = (ImageView) fullImage.findViewById(R.id.iv_image);
        image.setImageURI(Uri.parse(Activity_Editingimage.savedPath));
        fullImage.show();
    }
}
