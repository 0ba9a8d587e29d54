/*
 * Adapter over a list of Typefaces for a grid; getItem returns the Typeface itself, and the id is
 * the position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;

/**
 * The font grid: each cell shows a sample text in one typeface.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Typeface> typefaces;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces) {
        this.context = context;
        this.typefaces = typefaces;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs cell_font's root to be a TextView. Its sample text comes from that
        // layout, since only the typeface is set here.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.cell_font, parent, false));
        // Setting the typeface on every call keeps a recycled cell from showing the font of its
        // earlier position.
        cell.setTypeface(typefaces.get(position));
        return cell;
    }
}
