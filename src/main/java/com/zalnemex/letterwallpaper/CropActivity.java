/*
 * Lets the user rotate and mirror the image in BitmapHolder.bitmap, crop it, then stores the crop
 * in BitmapHolder.croppedBitmap, sets MainActivity.cropState to 1 and opens MainActivity. Every
 * rotate or flip appends to one shared Matrix and redraws from the unchanged source bitmap, so the
 * steps accumulate. When AdRegistry's lists, filled on the home screen, are not empty, one random
 * entry is shown as an icon and name that opens its store page.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.letterwallpaper.loveletters3d.R;
import com.squareup.picasso.Picasso;
import com.zalnemex.letterwallpaper.commonclasses.ScreenMetrics;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.Random;

public class CropActivity extends Activity {

    ImageView rotateLeftButton, rotateRightButton, backButton, flipHorizontalButton, flipVerticalButton;
    TextView okButton;
    CropImageView cropView;
    /**
     * Latest rendering of the source through transform; BitmapHolder.bitmap itself is never
     * modified here.
     */
    Bitmap transformedBitmap;
    /**
     * Holds every rotation and flip since onCreate; for example, left then right rotation returns
     * it to identity and the original orientation.
     */
    Matrix transform;
    ScreenMetrics screen = ScreenMetrics.getInstance();
    /**
     * Refreshed from the source bitmap before each flip.
     */
    int sourceWidth;
    int sourceHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the crop screen opens without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);

        rotateLeftButton = findViewById(R.id.iv_left);
        rotateRightButton = findViewById(R.id.iv_right);
        cropView = findViewById(R.id.cropImageView);
        okButton = findViewById(R.id.btn_ok);
        flipVerticalButton = findViewById(R.id.iv_flip_vertical);
        flipHorizontalButton = findViewById(R.id.iv_flip_horizontal);

        transform = new Matrix();

        backButton = findViewById(R.id.ic_img_back);

        // BitmapHolder.bitmap may be null; each transform button checks it and shows "Select
        // Image" instead.
        cropView.setImageBitmap(BitmapHolder.bitmap);
        // The crop frame can take any width to height ratio.
        cropView.setFixedAspectRatio(false);

        AdRegistry.adsEnabled=true;

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rotateLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BitmapHolder.bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                transform.postRotate(-90);
                // Rebuilt from the full source with the whole accumulated matrix and smoothing on,
                // so repeated turns do not compound resampling.
                transformedBitmap = Bitmap.createBitmap(BitmapHolder.bitmap, 0, 0, BitmapHolder.bitmap.getWidth(), BitmapHolder.bitmap.getHeight(), transform, true);
                cropView.setImageBitmap(transformedBitmap);
            }
        });

        rotateRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BitmapHolder.bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                transform.postRotate(90);
                transformedBitmap = Bitmap.createBitmap(BitmapHolder.bitmap, 0, 0, BitmapHolder.bitmap.getWidth(), BitmapHolder.bitmap.getHeight(), transform, true);
                cropView.setImageBitmap(transformedBitmap);
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.cropState=1;
                // The crop is taken from what cropView currently shows, including any transforms
                // applied.
                BitmapHolder.croppedBitmap = cropView.getCroppedImage();
                Intent intent = new Intent(CropActivity.this,MainActivity.class);
                startActivity(intent);
                // Finishing here keeps back from MainActivity from returning to this screen.
                finish();
            }
        });

        flipHorizontalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (BitmapHolder.bitmap != null) {

                    sourceWidth = BitmapHolder.bitmap.getWidth();
                    sourceHeight = BitmapHolder.bitmap.getHeight();

                    // postScale(-1, 1) mirrors left to right. Because it is applied after the
                    // earlier steps, the mirror acts on the image as shown.
                    transform.postScale(-1, 1);
                    // On failure the toast appears and the previous image stays, but the scale
                    // already appended to transform remains for the next step.
                    try {
                        transformedBitmap = Bitmap.createBitmap(BitmapHolder.bitmap, 0, 0, sourceWidth, sourceHeight, transform, false);
                        cropView.setImageBitmap(transformedBitmap);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
                    }
                } else Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
            }
        });

        flipVerticalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (BitmapHolder.bitmap != null) {

                    sourceWidth = BitmapHolder.bitmap.getWidth();
                    sourceHeight = BitmapHolder.bitmap.getHeight();

                    // postScale(1, -1) mirrors top to bottom.
                    transform.postScale(1, -1);
                    try {
                        // Unlike the horizontal flip, this render uses filtering.
                        transformedBitmap = Bitmap.createBitmap(BitmapHolder.bitmap, 0, 0, sourceWidth, sourceHeight, transform, true);
                        cropView.setImageBitmap(transformedBitmap);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
                    }
                } else Toast.makeText(getApplicationContext(), "Select Image", Toast.LENGTH_SHORT).show();
            }
        });

        try {

            // nextInt throws IllegalArgumentException when adNames is empty, and the catch below
            // then leaves the ad views with their layout visibility.
            final int adIndex = new Random().nextInt(AdRegistry.adNames.size());

            // The same index is read from adImages and adUrls, so all three lists must have equal
            // length.
            DebugLog.log("come or not....."+AdRegistry.adNames.get(adIndex));
            DebugLog.log("come or not,,iiii....."+AdRegistry.adImages.get(adIndex));

            ImageView adIcon = findViewById(R.id.appiconad);

            TextView adName = findViewById(R.id.appname);
           // The ad views become visible only after an entry has been picked.
           adName.setVisibility(View.VISIBLE);
            adIcon.setVisibility(View.VISIBLE);
            TextView adInfo = findViewById(R.id.adinfo);
            adInfo.setVisibility(View.VISIBLE);


            // Picasso loads the icon asynchronously with no callback.
            Picasso.with(this)
                    .load(AdRegistry.adImages.get(adIndex))
                    .into(adIcon, null);

            adName.setText(AdRegistry.adNames.get(adIndex));

            adIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = AdRegistry.adUrls.get(adIndex);

                    DebugLog.log("package... = "+url);

                    Uri uri = Uri.parse("market://details?id=" + url);

                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // With no app handling market links, the same package opens as a web store
                        // page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url)));
                    }
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour, which finishes this screen without producing a crop.
        super.onBackPressed();
    }
}
