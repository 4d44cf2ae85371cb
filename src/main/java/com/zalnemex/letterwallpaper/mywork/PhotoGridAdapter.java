/*
 * Grid adapter over a list of file paths. Each cell is a centre-cropped ImageView of columnWidth
 * by columnWidth, whose bitmap PhotoUtils.decodeFile samples down to about that size. getItem
 * returns the path, and the item id is the position itself.
 */
package com.zalnemex.letterwallpaper.mywork;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Square cells of columnWidth, each with its file's image decoded scaled down.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> paths;
    private int columnWidth;

    public PhotoGridAdapter(Activity activity, ArrayList<String> paths, int columnWidth) {
        this.activity = activity;
        this.paths = paths;
        this.columnWidth = columnWidth;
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
        // Recycled views are reused; the cast holds because this adapter only ever returns
        // ImageViews.
        ImageView imageView = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
        // Each bind decodes the file again on the calling thread. For a 1000 by 1000 photo with
        // columnWidth 200, the scale doubles to 4 (500 and 250 stay at or above 200, 125 does
        // not), so the bitmap is 250 pixels wide.
        imageView.setImageBitmap(PhotoUtils.decodeFile(paths.get(position), columnWidth));
        return imageView;
    }
}
