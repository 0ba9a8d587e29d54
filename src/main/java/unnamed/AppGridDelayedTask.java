package unnamed;

import android.view.View;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;

/**
 * Shows the app grid, which the layout keeps hidden until its list is filled, a moment after the
 * adapter is set.
 */
public class AppGridDelayedTask implements Runnable {
    public final First_App_Activity activity;
    public final long delayMillis = 500;

    public AppGridDelayedTask(First_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.appGrid.setVisibility(View.VISIBLE);
    }
}
