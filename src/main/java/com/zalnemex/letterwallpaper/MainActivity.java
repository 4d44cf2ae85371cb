/*
 * Previews and saves the bitmap held in BitmapHolder.croppedBitmap. onCreate shows it only when
 * the static cropState is 1, which the crop screen's OK button sets. The save button passes the
 * bitmap to PhotoUtils.save, and whether the returned path is null picks the toast.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.letterwallpaper.loveletters3d.R;
import com.zalnemex.letterwallpaper.mywork.PhotoUtils;

/**
 * Shows the crop when cropState is 1. Save writes it into the picture folder.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    public static int cropState = 0;
    ImageView cropImage;
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cropImage = findViewById(R.id.crop_image);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        if (cropState == 1) {
            cropImage.setImageBitmap(BitmapHolder.croppedBitmap);
        }
    }

    @Override
    public void onClick(View view) {
        String path = new PhotoUtils(this).save(BitmapHolder.croppedBitmap);
        // A null path is taken as a failed save; any non-null path counts as success.
        Toast.makeText(getApplicationContext(), path != null ? "Saved" : "Not saved", Toast.LENGTH_SHORT).show();
    }
}
