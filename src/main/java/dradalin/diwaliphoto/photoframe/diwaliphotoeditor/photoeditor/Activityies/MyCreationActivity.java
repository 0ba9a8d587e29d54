/*
 * Lists the user's saved images from the app's folder on external storage in a grid, in reverse of
 * the directory listing order, and optionally shows ads. A Facebook interstitial loads only when
 * ShareActivity set myCreationOpened just before opening this screen. The flag is reset at once,
 * so later openings skip the ad. The static creationPaths list backs CreationAdapter and is
 * rebuilt on each onCreate. Both back paths return to Start_Activity.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.CreationAdapter;
import unnamed.CreationInterstitialListener;
import unnamed.CreationNativeAdListener;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * Static, so its contents remain across instances until the next onCreate clears and rescans.
     */
    public static ArrayList<String> creationPaths = new ArrayList<String>();
    public static int savedCount = 0;
    public GridView creationGrid;
    public ImageView backButton;
    public CreationAdapter creationAdapter;
    // ads

    public NativeAd nativeAd;

    public LinearLayout adContainer;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyCreationActivity.this, Start_Activity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Start_Activity becomes
        // the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        if (ShareActivity.myCreationOpened){
            ShareActivity.myCreationOpened = false;
            InterstitialAd interstitialAdfb = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
            interstitialAdfb.setAdListener(new CreationInterstitialListener(this,interstitialAdfb) );
            interstitialAdfb.loadAd();
        }


        creationGrid = (GridView) findViewById(R.id.lv_my_creation);
        // The adapter is created before the list is filled and is set on the grid only after the
        // scan ends.
        creationAdapter = new CreationAdapter(MyCreationActivity.this, creationPaths);
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConstants.folderName + "/");
        creationPaths.clear();
        // listFiles returns null when the folder is absent or unreadable, which leaves the list
        // empty.
        File[] fList = dir.listFiles();
        if (fList != null) {
            for (int i = fList.length - 1; i >= 0; --i) {
                String path = fList[i].toString();
                File file = new File(path);
                // Keeps files over 1024 bytes whose path contains .jpg, .png or .jpeg anywhere,
                // not only at the end. For example, a 500-byte photo.jpg is skipped, while a 2 KB
                // a.jpg.tmp is kept.
                if ((file.length() > 1024)
                        && (file.toString().contains(".jpg")
                        || file.toString().contains(".png")
                        || file.toString().contains(".jpeg"))) {
                    creationPaths.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }



        // native ad
        if (isNetworkAvailable()) {
            adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
            if (isNetworkAvailable()) {
                adContainer.setVisibility(View.VISIBLE);
                nativeAd  =  new NativeAd(this, getResources().getString(R.string.native_fb));
                nativeAd.setAdListener(new CreationNativeAdListener(this));
                nativeAd.loadAd();
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }


        creationGrid.setAdapter(creationAdapter);
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this button starts Start_Activity without clearing the
                // task.
                Intent i = new Intent(MyCreationActivity.this, Start_Activity.class);
                startActivity(i);
                finish();
            }
        });


    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
