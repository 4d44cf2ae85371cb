package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.letterwallpaper.loveletters3d.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's start, hosted by Robolectric: mvn -q test -Dtest=AppStart. It launches the manifest's
 * launcher activity against the stub server and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        final Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        final RecyclerView grid = Screens.grid(home);
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);

        System.out.println("Home screen of " + context.getString(R.string.app_name));
        print(home.getWindow().getDecorView(), Button.class, "Button: ");
        print(grid, TextView.class, "Recommended: ");
    }

    /** Prints the text of every view of that type below view. */
    private static void print(View view, Class<? extends TextView> type, String label) {
        if (type.isInstance(view)) {
            System.out.println(label + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), type, label);
            }
        }
    }
}
