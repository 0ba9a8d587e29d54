/*
 * Fills each grid cell's name at once and starts a thread that downloads the icon, decodes it and
 * posts it back to the cell's ImageView. The URL kept as the view's tag decides whether the result
 * still belongs in that cell.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * The more-apps grid: each cell shows an app's icon, loaded from its URL off the UI thread, and
 * its name. The three lists are parallel.
 */
public class AppListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> links;
    public final ArrayList<String> icons;
    public final ArrayList<String> names;

    public AppListAdapter(Context context, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The count follows names, so links and icons must hold at least as many entries.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.cell_app, parent, false);
        ((TextView) cell.findViewById(R.id.app_name)).setText(names.get(position));
        final ImageView icon = cell.findViewById(R.id.app_icon);
        final String url = icons.get(position);
        // The tag ties a recycled cell to its latest icon, so a late download is not shown there.
        icon.setTag(url);
        // Clears the previous app's icon from a recycled cell while the new one loads.
        icon.setImageBitmap(null);
        // Every getView call starts a new thread and download, with nothing cached, so a cell
        // drawn again fetches its icon again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // Views may only be changed on the UI thread, so the result is posted to it.
                    icon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(icon.getTag())) {
                                icon.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed download is only logged, and the cell keeps no icon.
                    e.printStackTrace();
                }
            }
        }).start();
        return cell;
    }
}
