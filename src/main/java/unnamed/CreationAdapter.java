/*
 * Cells reuse a recycled ImageView and decode their picture synchronously in getView, through
 * decodeSampled.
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

import java.util.ArrayList;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * My Creation's grid: each cell shows a saved picture, decoded at a reduced size.
 */
public class CreationAdapter extends BaseAdapter {
    public static final int CELL_SIZE = 256;

    public final Context context;
    public final ArrayList<String> paths;

    public CreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs cell_image's root to be an ImageView.
        ImageView cell = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.cell_image, parent, false));
        cell.setImageBitmap(decodeSampled(paths.get(position)));
        return cell;
    }

    /**
     * Decodes the file at the largest power-of-two reduction that keeps both sides at least
     * CELL_SIZE, or whole when it is smaller.
     */
    public static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. If the file cannot be decoded, outWidth is -1, the loop keeps
        // sample 1 and the second decode returns null, leaving the cell empty.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves only while both halves stay at least CELL_SIZE. A 3000 x 2000 picture goes to
        // 1500 x 1000, then 750 x 500; 375 x 250 fails, so sample is 4 and the bitmap is about 750
        // x 500.
        while (options.outWidth / (sample * 2) >= CELL_SIZE && options.outHeight / (sample * 2) >= CELL_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
