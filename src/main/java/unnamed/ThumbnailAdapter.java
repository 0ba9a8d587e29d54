/*
 * Backs the editor's frame thumbnail strip with a list of ThumbPair: each cell is an ImageView
 * showing the pair's thumbId, and each item's id is its position. The list reference is kept as
 * given, so it must stay in step with whatever the item click listener indexes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * The editor's strip of frame thumbnails.
 */
public class ThumbnailAdapter extends BaseAdapter {
    public final MainActivity activity;
    public final ArrayList<ThumbPair> thumbs;

    public ThumbnailAdapter(MainActivity activity, ArrayList<ThumbPair> thumbs) {
        this.activity = activity;
        this.thumbs = thumbs;
    }

    @Override
    public int getCount() {
        return thumbs.size();
    }

    @Override
    public Object getItem(int position) {
        return thumbs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; cell_image's root must be an ImageView or this cast
        // fails.
        ImageView cell = (ImageView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.cell_image, parent, false));
        cell.setImageResource(thumbs.get(position).thumbId);
        return cell;
    }
}
