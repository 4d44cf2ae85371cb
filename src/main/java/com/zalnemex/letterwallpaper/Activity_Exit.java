/*
 * Confirms leaving the app through two static handlers. A yes tap posts code 111 to the home
 * screen's callbackHandler. exitHandler, built in onCreate, finishes this screen when code 222
 * comes back, and it stays null until onCreate has run.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.letterwallpaper.loveletters3d.R;

/**
 * Asks whether to leave. Yes sends 111 to the home screen, which answers 222 here, so both close.
 * No closes only this screen.
 */
public class Activity_Exit extends Activity implements View.OnClickListener {
    public static Handler exitHandler;
    Button yesButton, noButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        // Reassigned on each creation, so the reply reaches the most recently created instance;
        // messages with any code other than 222 are ignored.
        exitHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 222) {
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == yesButton) {
            Message m = new Message();
            m.what = 111;
            Activity_Home.callbackHandler.sendMessage(m);
        } else if (view == noButton) {
            finish();
        }
    }
}
