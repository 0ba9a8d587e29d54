/*
 * Turns a tap in the editor's frame strip into showing that frame's full image: the tapped
 * position picks a ThumbPair from the activity's thumbnail list, and its imageId goes to
 * showResourceImage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;

/**
 * Shows the tapped frame's full image in the editor.
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public GalleryItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position must index the same list the strip's adapter shows, or a different frame
        // appears.
        ThumbPair pair = MainActivity.getThumbs(activity).get(position);
        MainActivity.showResourceImage(activity, pair.imageId);
    }
}
