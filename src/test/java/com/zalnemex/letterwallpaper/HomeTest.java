/*
 * Robolectric tests of the home screen, run against the local stub server. They check the
 * recommended-apps grid and its links, the catalog's filtering and order, and the promo list. They
 * also cover the daily alarm and its notification, the saved day, the buttons' destinations, the
 * storage and network checks, and the exit handshake with Activity_Exit. Screens.home launches the
 * screen and waits for the grid's adapter, and the catalog lists are read from Activity_Home's
 * static fields.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.letterwallpaper.loveletters3d.R;
import com.zalnemex.letterwallpaper.app.PhotoEditorApplication;
import com.zalnemex.letterwallpaper.commonclasses.AlarmReceiver;
import com.zalnemex.letterwallpaper.commonclasses.Setting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Application app;

    /**
     * AdRegistry's lists are static and filled by earlier launches in the same run, so they are
     * cleared to keep the promo assertions from seeing another test's entries.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdRegistry.adNames.clear();
        AdRegistry.adImages.clear();
        AdRegistry.adUrls.clear();
    }

    /**
     * Registers a package with Robolectric's package manager so that, for the home screen, the app
     * with that id counts as installed.
     */
    void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Collects each product's appname in list order, so that order assertions compare display
     * names.
     */
    static ArrayList<String> appNames(ArrayList<HashMap<String, String>> products) {
        ArrayList<String> names = new ArrayList<>();
        for (HashMap<String, String> product : products) {
            names.add(product.get("appname"));
        }
        return names;
    }

    @Test
    public void gridShowsRecommendedAppsAndOpensTheirLinks() throws Exception {
        Activity_Home home = Screens.home();
        RecyclerView grid = Screens.grid(home);
        final ImageView firstImage = grid.getChildAt(0).findViewById(R.id.android_gridview_image_ads);
        // The image loader decodes the icon asynchronously, so the test waits until the first
        // cell's first pixel is the expected blue.
        Screens.waitFor(() -> Screens.pixel(firstImage) == Color.BLUE);

        assertEquals(5, grid.getChildCount());
        assertEquals("Charlie Maps", ((TextView) grid.getChildAt(0).findViewById(R.id.appname_gridview_ads)).getText());
        assertEquals(Color.BLUE, Screens.pixel(firstImage));
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.charlie", started.getDataString());
    }

    @Test
    public void catalogIsSortedFeaturedFirstWithoutOwnOrInstalledApps() throws Exception {
        // Delta and kitchen are marked installed, and the expected basic list contains neither; it
        // runs featured first rather than alphabetically: Charlie, Bravo, Alpha, then Ftp Box.
        install("com.example.delta");
        install("com.example.kitchen");
        Screens.home();

        assertEquals(Arrays.asList("Charlie Maps", "Bravo Clock", "Alpha Notes", "Ftp Box"),
                appNames(Activity_Home.productsBasic));
        // Only size and membership are checked for the secondary list, so its order may vary.
        ArrayList<String> secondary = appNames(Activity_Home.productsSecondary);
        assertEquals(3, secondary.size());
        assertTrue(secondary.containsAll(Arrays.asList("Lima Photos", "Mike Music", "Oscar Puzzle")));
    }

    @Test
    public void gridOpensOnlyHttpHttpsAndMarketLinks() throws Exception {
        Activity_Home home = Screens.home();
        RecyclerView grid = Screens.grid(home);
        ArrayList<String> opened = new ArrayList<>();
        // A cell that starts nothing leaves getNextStartedActivity null and is skipped. With five
        // cells and four links opened, one cell, the ftp one, must start nothing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null) {
                opened.add(started.getData().getScheme());
            }
        }
        assertEquals(4, opened.size());
        assertTrue(opened.containsAll(Arrays.asList("http", "https", "market")));
        assertFalse(opened.contains("ftp"));
    }

    @Test
    public void unreachableCatalogLeavesTheGridEmpty() throws Exception {
        StubServer.start();
        String port = System.getProperty("http.proxyPort");
        // Pointing the HTTP proxy at port 1 makes the catalog request fail; the previous value is
        // restored in finally, so later tests in the same JVM go through the proxy port that was
        // set before this test.
        System.setProperty("http.proxyPort", "1");
        try {
            Activity_Home home = Screens.home();
            assertEquals(0, Screens.grid(home).getChildCount());
            assertTrue(Activity_Home.productsBasic.isEmpty());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void promoListKeepsSlot34OfOtherNotInstalledApps() throws Exception {
        // With promo2 installed, only promos one and three remain, and the three AdRegistry lists
        // must stay aligned: name, image and package id at the same index.
        install("com.example.promo2");
        Screens.home();
        Screens.waitFor(() -> !AdRegistry.adNames.isEmpty());

        assertEquals(Arrays.asList("Promo One", "Promo Three"), AdRegistry.adNames);
        assertEquals(Arrays.asList("http://promo.example/Adminpanel/image/red.png",
                "http://promo.example/Adminpanel/image/blue.png"), AdRegistry.adImages);
        assertEquals(Arrays.asList("com.example.promo1", "com.example.promo3"), AdRegistry.adUrls);
    }

    @Test
    public void dailyReminderAt7OpensHome() throws Exception {
        Screens.home();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // triggerAtTime is epoch milliseconds, so a Calendar in the default time zone turns it
        // into hour 7, minute 0, repeating every day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // Robolectric does not fire the alarm, so the receiver is called by hand with the intent
        // the alarm would deliver.
        new AlarmReceiver().onReceive(app, fired);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(Activity_Home.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void launchSavesTheDayOfTheMonth() throws Exception {
        Screens.home();
        // Calendar.DATE is the day of the month, 1 to 31, which is what getSavedDay must return
        // after launch.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), PhotoEditorApplication.getSavedDay());
    }

    @Test
    public void interstitialGetsNoAdAndShowsNothing() throws Exception {
        Activity_Home home = Screens.home();
        assertFalse(Activity_Home.interstitialAd.isLoaded());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        Activity_Home home = Screens.home();
        // Screens.started returns the class name for a screen or the URI for a link. Setting is
        // built separately because Robolectric only records the intent and does not create the
        // started activity.
        home.findViewById(R.id.RateUs).performClick();
        assertEquals(Setting.class.getName(), Screens.started(home));
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=com.letterwallpaper.loveletters3d",
                Screens.started(setting));

        home.findViewById(R.id.More).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=" + app.getString(R.string.developerName),
                Screens.started(home));
        home.findViewById(R.id.My_FAVOURITE).performClick();
        assertEquals(MyImageViewer.class.getName(), Screens.started(home));
        home.findViewById(R.id.Recommend).performClick();
        assertEquals(ScrollableTabsActivity1.class.getName(),
                Screens.started(home));
        // Storage permission is granted before the gallery button; without it the click asks for
        // permission instead, as the next test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.go_to_image).performClick();
        assertEquals(ScrollableTabsActivity.class.getName(),
                Screens.started(home));
    }

    @Test
    public void galleryAsksForStoragePermissionAndNeedsANetwork() throws Exception {
        Activity_Home home = Screens.home();
        home.findViewById(R.id.go_to_image).performClick();
        // Without the grant, the click starts the system permission request, with two permissions,
        // and shows the storage toast.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertEquals("Give storage permission to share or download image", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);

        // With no active network, the gallery button shows a toast, and the recommendation button
        // starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.go_to_image).performClick();
        assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.Recommend).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksToLeaveAndYesClosesBothScreens() throws Exception {
        Activity_Home home = Screens.home();
        // Back starts Activity_Exit. Its recorded intent is reused to build two exit screens by
        // hand, one for no and one for yes.
        home.onBackPressed();
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class, exitIntent).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(home.isFinishing());

        // This second exit screen replaces exitHandler, so home's 222 reply reaches it. The yes
        // path runs through queued handler messages, hence the wait until home is finishing.
        exit = Robolectric.buildActivity(Activity_Exit.class, exitIntent).setup().get();
        exit.findViewById(R.id.yes).performClick();
        Screens.waitFor(home::isFinishing);
        assertTrue(home.isFinishing());
        assertTrue(exit.isFinishing());
    }
}
