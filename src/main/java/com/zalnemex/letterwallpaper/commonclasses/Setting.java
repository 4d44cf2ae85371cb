/*
 * Opens this app's store page for rating. Rate us tries the market scheme first; if no installed
 * app handles it, startActivity throws ActivityNotFoundException and the catch opens the same
 * package id as a web page.
 */
package com.zalnemex.letterwallpaper.commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.letterwallpaper.loveletters3d.R;

/**
 * Rate us opens this app's store page, or the web store page when nothing takes market links.
 */
public class Setting extends Activity implements View.OnClickListener {
    Button rateUsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        rateUsButton = findViewById(R.id.rate_us);
        rateUsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // getPackageName gives the running app's id, so the test expects
            // com.letterwallpaper.loveletters3d here rather than the Java package
            // com.zalnemex.letterwallpaper.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
