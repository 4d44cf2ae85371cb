package com.zalnemex.letterwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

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
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyler_grid_ads)).getAdapter() != null);
        return home;
    }
}
