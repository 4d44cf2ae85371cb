/*
 * Shows one file from PhotoUtils.getFilePaths, picked by the int position extra (default 0). The
 * file is decoded at about screen width and fitted inside an ImageView built in code. The index
 * stays valid only while the folder listing is as it was when the caller took it.
 */
package com.zalnemex.letterwallpaper.mywork;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture folder's file at the "position" extra across the screen.
 */
public class FullScreenViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoUtils photoSource = new PhotoUtils(this);
        String path = photoSource.getFilePaths().get(getIntent().getIntExtra("position", 0));
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(PhotoUtils.decodeFile(path, photoSource.getScreenWidth()));
        setContentView(imageView);
    }
}
