package com.zalnemex.letterwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.letterwallpaper.loveletters3d.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * What the start and the tests share: the home screen launched against the stub server.
 */
final class Screens {

    /** Runs the main looper, with time passing, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Launches the home screen and waits until the catalog has filled its grid. */
    static Activity_Home home() throws InterruptedException {
        StubServer.start();
        final Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        waitFor(() -> grid(home).getAdapter() != null);
        return home;
    }

    /** The home screen's grid of recommended apps. */
    static RecyclerView grid(Activity home) {
        return home.findViewById(R.id.recyler_grid_ads);
    }

    /** The first pixel of the bitmap that an ImageView shows. */
    static int pixel(View view) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        return bitmap.getPixel(0, 0);
    }

    /** The class of the screen that the activity started last, or the link it opened. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }
}
