/*
 * One click handler serves both buttons and tells them apart by view id.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * Asks before leaving the app: yes closes it, no goes back to the first screen.
 */
public class exit_activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(this);
        findViewById(R.id.exit_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No starts the first screen and finishes this one, so the question is not left behind it.
        // Any other id, which here is yes, calls finishAffinity, closing this screen and those
        // below it in the task that share its affinity.
        if (v.getId() == R.id.exit_no) {
            startActivity(new Intent(this, First_App_Activity.class));
            finish();
        } else {
            finishAffinity();
        }
    }
}
