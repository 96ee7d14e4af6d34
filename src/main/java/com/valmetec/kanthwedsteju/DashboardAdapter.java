/*
 * Supplies the dashboard grid's tiles. Each getView call inflates a fresh tile layout, fills its
 * title, circle background and icon from the arrays at that position, and applies a font from
 * assets. The constructor stores the caller's arrays by reference, so changes the caller makes
 * show up on the next redraw.
 */
package com.valmetec.kanthwedsteju;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds grid tiles from three parallel arrays: tile i uses titles[i], round[i] and iconset[i].
 */
public class DashboardAdapter extends BaseAdapter {
    private Typeface fontHindi;


    private Context mContext;
    private final String[] titles;
    private final int[] round;
    private final int[] iconset;

    public DashboardAdapter(Context c, String[] titles, int[] round, int[] iconset) {
        mContext = c;
        this.round = round;
        this.iconset = iconset;
        this.titles = titles;

    }

    @Override
    public int getCount() {
        // The count follows titles alone, so a shorter round or iconset throws in getView.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed. The dashboard's click listener works from the position
        // alone, so this null and the constant id below are not used there.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View tile = inflater.inflate(R.layout.wedding_grid, null);

        TextView textView = (TextView) tile.findViewById(R.id.wedstext);
        ImageView imageView = (ImageView) tile.findViewById(R.id.wedscircleimg);
        ImageView icon = (ImageView) tile.findViewById(R.id.wedsicon);

        textView.setText(titles[position]);

        imageView.setImageResource(round[position]);
        icon.setImageResource(iconset[position]);

        // The font is loaded from assets again on every call and kept in the field only until the
        // next tile is built.
        fontHindi = Typeface.createFromAsset(mContext.getAssets(), "fonts/fer.otf");
        textView.setTypeface(fontHindi);

        return tile;
    }
}
