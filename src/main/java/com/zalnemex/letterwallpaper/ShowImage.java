/*
 * Displays one wallpaper and hands it on for cropping. onCreate parses the Key extra as an index
 * into ImageData.imageList, and ImageLoader asynchronously loads imageBaseUrl plus that entry's
 * name into the view. The crop button copies the shown bitmap into BitmapHolder.bitmap before
 * starting CropActivity.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.letterwallpaper.loveletters3d.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows entry Key of ImageData.imageList. Crop hands the shown bitmap to CropActivity.
 */
public class ShowImage extends Activity implements View.OnClickListener {
    ImageView image;
    Button cropButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        image = findViewById(R.id.show_image);
        cropButton = findViewById(R.id.crop);
        cropButton.setOnClickListener(this);

        // Key must be a decimal string naming a valid index, for example "0" for the first image;
        // a missing or non-numeric extra makes parseInt throw here.
        int key = Integer.parseInt(getIntent().getStringExtra("Key"));
        ImageLoader.getInstance().displayImage(English1.imageBaseUrl + ImageData.imageList.get(key).get("name"), image);
    }

    @Override
    public void onClick(View view) {
        // Until the image has arrived there is no bitmap to crop.
        if (image.getDrawable() instanceof BitmapDrawable) {
            BitmapHolder.bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            startActivity(new Intent(this, CropActivity.class));
        }
    }
}
