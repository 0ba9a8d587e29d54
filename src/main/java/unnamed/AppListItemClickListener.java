/*
 * Turns a tap on the grid into an ACTION_VIEW intent for that app's link.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;

/**
 * Opens the tapped app's link.
 */
public class AppListItemClickListener implements AdapterView.OnItemClickListener {
    public final First_App_Activity activity;

    public AppListItemClickListener(First_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the static First_App_Activity.appLinks, not the adapter's list, so position must
        // index that list as the grid shows it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(First_App_Activity.appLinks.get(position)));
        activity.startActivity(intent);
    }
}
