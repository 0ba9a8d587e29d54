package unnamed;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;

/**
 * Sets the filled adapter on the app grid; posted to the UI thread.
 */
public class AppListAdapterSetter implements Runnable {
    public final First_App_Activity activity;
    public final AppListAdapter adapter;

    public AppListAdapterSetter(First_App_Activity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.appGrid.setAdapter(adapter);
    }
}
