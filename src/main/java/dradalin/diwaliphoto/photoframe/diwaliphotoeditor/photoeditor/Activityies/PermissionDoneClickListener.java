/*
 * Confirms the first-launch dialog: it stores "permission_done" as true in "Permissions_check" so
 * the dialog is skipped later, closes the dialog, and then continues startup.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class PermissionDoneClickListener implements View.OnClickListener {
    public final First_App_Activity activity;
    public final Dialog dialog;

    public PermissionDoneClickListener(First_App_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.prefs = activity.getSharedPreferences("Permissions_check", Context.MODE_PRIVATE);
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putBoolean("permission_done", true);
        activity.prefsEditor.commit();
        activity.prefsEditor.apply();
        dialog.dismiss();
        // Runs only after the flag is written and the dialog is dismissed, so the grid setup
        // starts on a clear screen.
        First_App_Activity.runSetupViews(activity);
    }
}
