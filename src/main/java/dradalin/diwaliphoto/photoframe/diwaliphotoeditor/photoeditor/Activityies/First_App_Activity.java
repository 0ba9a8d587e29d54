/*
 * Runs the entry screen: it loads a full-screen interstitial, shows a one-time acknowledgement
 * dialog, then requests storage permissions, wires the start button and fills a grid of promoted
 * apps. The app list is JSON cached in CacheStore under "splash1_json". It is reused while the
 * "time_of_get_app_splash" stamp is under 12 hours old, and otherwise refetched by
 * AppListFetchTask on a background thread when a network is up. The three static lists hold the
 * parsed icons, names and links in matching positions. setupViews must run before
 * refreshSplashData, because populateAppList uses appGrid.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGridDelayedTask;
import unnamed.AppListAdapter;
import unnamed.AppListAdapterSetter;
import unnamed.AppListFetchTask;
import unnamed.AppListItemClickListener;
import unnamed.CacheStore;
import unnamed.FirstAppInterstitialListener;

public class First_App_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parallel lists: index i in iconUrls, appNames and appLinks describes the same app. They are
     * static, so their contents outlive the activity and are cleared on each onCreate and before
     * each parse.
     */
    public static ArrayList<String> iconUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public ImageView startButton;
    public GridView appGrid;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Copy of the "permission_done" flag from the "Permissions_check" preferences; false means the
     * dialog is shown and setupViews waits for its button.
     */
    public Boolean permissionDone;
    /**
     * Whole hours between now and the saved fetch time, truncated toward zero; 0 when the saved
     * time is missing or cannot be parsed.
     */
    public int elapsedHours = 0;

    public InterstitialAd interstitialAd;
    public CacheStore cacheStore;
    /**
     * Raw millisecond difference behind elapsedHours; for example 45,000,000 ms / 3,600,000 gives
     * 12 hours after truncation, which is enough to force a refetch.
     */
    public long diffMilli = 0;

    /**
     * Static bridge that PermissionDoneClickListener uses to continue startup once the dialog is
     * confirmed.
     */
    public static void runSetupViews(First_App_Activity activity) {
        activity.setupViews();
    }

    public static CacheStore getCacheStore(First_App_Activity activity) {
        return activity.cacheStore;
    }

    public static void runRefreshSplashData(First_App_Activity activity) {
        activity.refreshSplashData();
    }

    /**
     * Builds a fresh AdRequest and issues a new load on the activity's existing interstitial
     * instance.
     */
    public static void loadInterstitialAd(First_App_Activity activity) {
        InterstitialAd ad = activity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startbtn: {
                // Start_Activity is launched before finish(), so the task is never left without a
                // screen, and this screen is not kept on the back stack.
                Intent intent = new Intent(this, Start_Activity.class);
                startActivity(intent);
                // Show the ad only if it has finished loading
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // ExitHelper.prepare() runs before the exit screen starts; finishing afterwards keeps this
        // screen out of the back stack.
        ExitHelper.prepare();
        Intent intent = new Intent(First_App_Activity.this, exit_activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_app);

        // Create an InterstitialAd instance and load the ad
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource; FirstAppInterstitialListener receives this
        // ad's callbacks.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new FirstAppInterstitialListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The static lists may still hold entries from an earlier instance, so they are emptied
        // before any data is loaded.
        iconUrls.clear();
        appNames.clear();
        appLinks.clear();
        cacheStore = CacheStore.getInstance(this);

        prefs = getSharedPreferences("Permissions_check", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        permissionDone = prefs.getBoolean("permission_done", false);

        // On first launch setupViews is reached only through PermissionDoneClickListener, and the
        // non-cancelable dialog cannot be closed by back or an outside tap.
        if (!permissionDone) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permission_dailog);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button dialogButton = (Button) dialog.findViewById(R.id.permission_done);
            // if button is clicked, remember the choice and close the custom dialog
            dialogButton.setOnClickListener(new PermissionDoneClickListener(this, dialog));
            dialog.show();
        } else {
            setupViews();
        }
    }

    public final void setupViews() {
        // Runtime permission checks apply from API 23. The request with code 10 is asynchronous,
        // so setup continues without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                String[] appPerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, appPerms, 10);
            }
        }
        startButton = (ImageView) findViewById(R.id.startbtn);
        startButton.setOnClickListener(this);

        appGrid = (GridView) findViewById(R.id.gvAppList);

        // Must come after appGrid is found, since populateAppList dereferences it on every path.
        refreshSplashData();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // use the cached app list if it is less than 12 hours old, otherwise fetch it again when online
    public final void refreshSplashData() {
        Calendar time = Calendar.getInstance();
        // The current time is formatted and parsed back with the same pattern, so both dates lose
        // sub-second precision alike before they are subtracted.
        SimpleDateFormat dateFormate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String current_time = dateFormate.format(time.getTime());

        String saved_time = cacheStore.getValue("time_of_get_app_splash");
        try {
            Date d1 = dateFormate.parse(current_time);
            // A missing or malformed saved stamp throws, and the catch sets 0 hours. The cached
            // path is then taken, and populateAppList fetches only if the cached JSON is empty.
            Date d2 = dateFormate.parse(saved_time);
            diffMilli = d1.getTime() - d2.getTime();
            elapsedHours = (int) (diffMilli / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            elapsedHours = 0;
        }

        // A negative difference, such as a saved time ahead of the clock, falls to the refetch
        // branch; when offline, the stale cache is shown anyway.
        if (elapsedHours >= 0 && elapsedHours < 12) {
            populateAppList();
        } else {
            if (isNetworkAvailable()) {
                new Thread(new AppListFetchTask(this)).start();
            } else {
                populateAppList();
            }
        }
    }

    /**
     * Writes the current time in the same pattern refreshSplashData parses, which restarts the
     * 12-hour reuse window.
     */
    public void saveSplashTime() {
        Calendar time = Calendar.getInstance();
        SimpleDateFormat dateFormate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String current_time = dateFormate.format(time.getTime());
        cacheStore.setValue("time_of_get_app_splash", current_time);
    }

    //add app name and thumb in GridView
    public final void populateAppList() {
        // The JSON must be an object with a "data" array whose entries each hold "name", "link"
        // and "icon" strings. A missing key throws JSONException, which skips the adapter and
        // leaves only the entries read before it.
        String mySplashJsonData = cacheStore.getValue("splash1_json");
        if (!TextUtils.isEmpty(mySplashJsonData)) {
            try {
                JSONObject nOBJ = new JSONObject(mySplashJsonData);
                JSONArray dataArray = nOBJ.getJSONArray("data");
                iconUrls.clear();
                appNames.clear();
                appLinks.clear();
                for (int i = 0; i < dataArray.length(); ++i) {
                    final JSONObject rec = dataArray.getJSONObject(i);
                    String name = rec.getString("name");
                    String downloadUrl = rec.getString("link");
                    String iconUrl = rec.getString("icon");

                    System.out.println("photo_url -" + name);
                    System.out.println("photo_url -" + downloadUrl);
                    System.out.println("photo_url -" + iconUrl);

                    iconUrls.add(iconUrl);
                    appNames.add(name);
                    appLinks.add(downloadUrl);
                }
                // The adapter is attached through runOnUiThread, so the grid is touched on the UI
                // thread whichever thread calls this method.
                AppListAdapter appListAdapter = new AppListAdapter(this, appLinks, iconUrls, appNames);
                runOnUiThread(new AppListAdapterSetter(this, appListAdapter));

                AppGridDelayedTask delayedTask = new AppGridDelayedTask(this);
                // Posts AppGridDelayedTask on the grid's message queue to run after the task's own
                // delayMillis.
                delayedTask.activity.appGrid.postDelayed(delayedTask, delayedTask.delayMillis);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // With no cached JSON there is nothing to parse, so a fetch is started on a background
            // thread.
            new Thread(new AppListFetchTask(this)).start();
        }
        // The item click listener is set on every path, including after a failed parse or while a
        // fetch is still running.
        appGrid.setOnItemClickListener(new AppListItemClickListener(this));
    }


}
