/*
 * Backs the photo gallery list. Each position holds one image URL, and its row shows that same
 * picture in three image views, each with its own pair of like icons that swap visibility on tap.
 * getView builds a new row and Holder on every call, wires the toggle listeners, then has Picasso
 * load the URL into the three images at screen width. An item and its id are both just the
 * position.
 */
package com.valmetec.kanthwedsteju;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valmetec.kanthwedsteju.gallary.GallaryActivity;
import com.squareup.picasso.Picasso;

public class ImageGallaryGridAdapter extends BaseAdapter {
    /**
     * Image URLs, one per row. getCount and getView index this array directly, so the row count
     * equals its length.
     */
    String[] result;
    Context context;
    int[] imageId;
    private LayoutInflater inflater = null;
    public ImageGallaryGridAdapter(GallaryActivity activity, String[] imageUrls) {
        result = imageUrls;
        context = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Groups one row's views, so the click listeners can reach both icons of a pair.
     */
    public class Holder
    {
        /**
         * Pairs are like0/like1, like2/like3 and like4/like5. Within a pair one icon is visible at
         * a time, and tapping it shows the other.
         */
        public ImageView like0, like1, like2, like3, like4, like5;
        ImageView img1;
        ImageView img2;
        ImageView img3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final, so the anonymous click listeners below can capture it.
        final Holder holder=new Holder();

        View rowView;

        rowView = inflater.inflate(R.layout.imagegallary_item_list, null);
        holder.img1=(ImageView) rowView.findViewById(R.id.imageView1);
        holder.img2=(ImageView) rowView.findViewById(R.id.imageView2);
        holder.img3=(ImageView) rowView.findViewById(R.id.imageView3);


        holder.like0 = (ImageView) rowView.findViewById(R.id.like0);
        holder.like1 = (ImageView) rowView.findViewById(R.id.like1);
        holder.like2 = (ImageView) rowView.findViewById(R.id.like2);
        holder.like3 = (ImageView) rowView.findViewById(R.id.like3);
        holder.like4 = (ImageView) rowView.findViewById(R.id.like4);
        holder.like5 = (ImageView) rowView.findViewById(R.id.like5);



        // The liked state exists only as view visibility. Because each getView call inflates a new
        // row, a row rebuilt while scrolling shows the layout's initial icons again.
        holder.like0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like1.setVisibility(View.VISIBLE);
                holder.like0.setVisibility(View.INVISIBLE);
            }
        });


        holder.like1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like1.setVisibility(View.INVISIBLE);
                holder.like0.setVisibility(View.VISIBLE);
            }
        });




        holder.like2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like3.setVisibility(View.VISIBLE);
                holder.like2.setVisibility(View.INVISIBLE);
            }
        });


        holder.like3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like3.setVisibility(View.INVISIBLE);
                holder.like2.setVisibility(View.VISIBLE);
            }
        });


        holder.like4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like5.setVisibility(View.VISIBLE);
                holder.like4.setVisibility(View.INVISIBLE);
            }
        });


        holder.like5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.like5.setVisibility(View.INVISIBLE);
                holder.like4.setVisibility(View.VISIBLE);
            }
        });


        // widthPixels is the full screen width, so each image is resized to a width-by-width
        // square, for example 1080 x 1080 on a screen 1080 pixels wide.
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        // Picasso fetches the URL off the main thread, shows the placeholder drawable until the
        // bitmap arrives, then sets the bitmap on the target view.
        Picasso.with(context)
                .load(result[position])
                .placeholder(R.drawable.ivganesh)
                .resize(width,width)
                .into(holder.img1);
        Picasso.with(context)
                .load(result[position])
                .placeholder(R.drawable.ivganesh)
                .resize(width,width)
                .into(holder.img1);
        Picasso.with(context)
                .load(result[position])
                .placeholder(R.drawable.ivganesh)
                .resize(width,width)
                .into(holder.img2);
        Picasso.with(context)
                .load(result[position])
                .placeholder(R.drawable.ivganesh)
                .resize(width,width)
                .into(holder.img2);

        Picasso.with(context)
                .load(result[position])
                .placeholder(R.drawable.ivganesh)
                .resize(width,width)
                .into(holder.img3);
        Picasso.with(context)
                .load(result[position])
                .placeholder(R.drawable.ivganesh)
                .resize(width,width)
                .into(holder.img3);

        return rowView;
    }

}
