package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;

/**
 * Downloads the app list off the UI thread. On success it caches the list with its time and
 * fills the grid; on any failure it leaves the cache alone and does not try again.
 */
public class AppListFetchTask implements Runnable {
    public final First_App_Activity activity;

    public AppListFetchTask(First_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json;
        try {
            json = download(AppConstants.appListUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // An empty body would leave nothing cached, and populateAppList would fetch again.
        if (json.isEmpty()) {
            return;
        }
        First_App_Activity.getCacheStore(activity).setValue("splash1_json", json);
        activity.saveSplashTime();
        activity.populateAppList();
    }

    /**
     * Reads the whole body of a 200 response; other codes throw.
     */
    public static String download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " from " + address);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
