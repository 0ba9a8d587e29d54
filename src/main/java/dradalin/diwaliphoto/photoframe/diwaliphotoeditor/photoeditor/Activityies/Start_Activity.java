/*
 * Home screen with two buttons, each opening another screen on top of it: the photo editor or My
 * Creation.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * Home screen: opens the photo editor or My Creation.
 */
public class Start_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_editor).setOnClickListener(this);
        findViewById(R.id.start_creation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate land here, and an id matching neither case
        // does nothing. This screen is not finished, so back from either screen returns here.
        switch (v.getId()) {
            case R.id.start_editor:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.start_creation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
        }
    }
}
