/*
 * Shows the freshly saved image whose path is in Activity_Editingimage.savedPath and offers to
 * share it. Three buttons each build an ACTION_SEND image intent with a fixed caption aimed at one
 * app's package, and the fourth opens the system chooser. The image goes out as a FileProvider
 * content URI on API 24 and above, and as a file URI below that. The creation button sets the
 * static myCreationOpened flag that MyCreationActivity reads to decide whether to load an
 * interstitial.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

import java.io.File;

import unnamed.AppConstants;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once in onCreate from savedPath; the three direct-share cases turn it into a content
     * URI.
     */
    public File imgFile;

    public Uri imageUri = null;
    public ImageView saveImageView;
    public ImageView myCreationButton;
    /**
     * Set true only by the creation button; MyCreationActivity clears it after reading it.
     */
    public static boolean myCreationOpened;

    public ImageView wtsButton;
    public ImageView fbButton;
    public ImageView instaButton;
    public ImageView moreButton;



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.wtsicon: {
                // The authority string must match a FileProvider declared for the app, and the
                // file must lie under a path it exposes, or getUriForFile throws
                // IllegalArgumentException.
                imageUri = FileProvider.getUriForFile(ShareActivity.this, "dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.fileprovider", imgFile);
                Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
                whatsAppIntent.setType("image/*");
                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " Created By : " + AppConstants.creatorName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    whatsAppIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                } else {
                    whatsAppIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Activity_Editingimage.savedPath)));
                }
                // setPackage limits delivery to one app; if it is not installed, startActivity
                // throws ActivityNotFoundException, which is caught here to show a toast.
                try {
                    whatsAppIntent.setPackage("com.whatsapp");
                    startActivity(whatsAppIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            }

            // Same flow as the previous case, with a different target package and toast text.
            case R.id.fbicon: {
                imageUri = FileProvider.getUriForFile(ShareActivity.this, "dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.fileprovider", imgFile);
                Intent fbIntent = new Intent(Intent.ACTION_SEND);
                fbIntent.setType("image/*");
                fbIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " Created By : " + AppConstants.creatorName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fbIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                } else {
                    fbIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Activity_Editingimage.savedPath)));
                }

                try {
                    fbIntent.setPackage("com.facebook.katana");
                    startActivity(fbIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;
            }
            // Same flow again for a third target package.
            case R.id.insticon: {
                imageUri = FileProvider.getUriForFile(ShareActivity.this, "dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.fileprovider", imgFile);
                Intent instaIntent = new Intent(Intent.ACTION_SEND);
                instaIntent.setType("image/*");
                instaIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " Created By : " + AppConstants.creatorName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    instaIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                } else {
                    instaIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Activity_Editingimage.savedPath)));
                }

                try {
                    instaIntent.setPackage("com.instagram.android");
                    startActivity(instaIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;
            }
            case R.id.moreicon: {
                // The chooser path uses a content URI on every API level and lets the user pick
                // any app that accepts images.
                Intent n = new Intent(Intent.ACTION_SEND);
                n.setType("image/*");
                n.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " Create By : " + AppConstants.creatorName);
                n.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),"dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.fileprovider",new File(Activity_Editingimage.savedPath)));
                startActivity(Intent.createChooser(n, "Share Image using"));
                break;
            }
            case R.id.my_cre:
                // The flag must be set before MyCreationActivity starts, since its onCreate reads
                // and then clears it.
                myCreationOpened=true;
                startActivity(new Intent(ShareActivity.this, MyCreationActivity.class));
                finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        // The banner loads only when a network is up; otherwise GONE hides it so it takes no
        // layout space.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (isNetworkAvailable()){
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else {
            mAdView.setVisibility(View.GONE);
        }

        // savedPath must already be set before this activity opens; a null path makes the File
        // constructor throw NullPointerException.
        imgFile = new File(Activity_Editingimage.savedPath);

        myCreationButton=(ImageView)findViewById(R.id.my_cre);
        myCreationButton.setOnClickListener(this);
        saveImageView=(ImageView)findViewById(R.id.save_image);

        saveImageView.setImageURI(Uri.parse(Activity_Editingimage.savedPath));
        // Tapping the preview opens it full screen through FullImageClickListener.
        saveImageView.setOnClickListener(new FullImageClickListener(this));

        wtsButton = (ImageView)findViewById(R.id.wtsicon);
        wtsButton.setOnClickListener(this);
        fbButton = (ImageView)findViewById(R.id.fbicon);
        fbButton.setOnClickListener(this);
        instaButton = (ImageView)findViewById(R.id.insticon);
        instaButton.setOnClickListener(this);
        moreButton = (ImageView)findViewById(R.id.moreicon);
        moreButton.setOnClickListener(this);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
