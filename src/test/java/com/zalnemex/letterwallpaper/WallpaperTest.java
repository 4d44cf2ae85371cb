/*
 * Robolectric tests of the wallpaper flow against the stub server. They cover
 * ScrollableTabsActivity's tabs, English1's image grid and banners, ShowImage and the hand-off to
 * CropActivity, and the crop tools and promo. They also check MainActivity's save as seen through
 * MyImageViewer and FullScreenViewActivity, and the recommended list. Images and crops pass
 * between screens through static fields of ImageData, BitmapHolder and MainActivity, so tests set
 * those fields directly where they skip a screen. Each started activity is built by hand from the
 * intent the previous screen recorded.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.letterwallpaper.loveletters3d.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zalnemex.letterwallpaper.mywork.FullScreenViewActivity;
import com.zalnemex.letterwallpaper.mywork.PhotoUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * The product list arrives asynchronously, so the helper waits until onPostExecute has added
     * at least one tab.
     */
    static ScrollableTabsActivity gallery() throws Exception {
        StubServer.start();
        ScrollableTabsActivity gallery = Robolectric.buildActivity(ScrollableTabsActivity.class).setup().get();
        final LinearLayout tabs = gallery.findViewById(R.id.tabs);
        Screens.waitFor(() -> tabs.getChildCount() > 0);
        return gallery;
    }

    /** English1 as the gallery's tab opens it, after the home screen has loaded the catalog. */
    static English1 images(String key) throws Exception {
        // The home screen runs first, so its catalog lists are filled before English1 opens. The
        // tab whose text equals key is clicked, and English1 is built from the intent that click
        // recorded.
        Screens.home();
        ScrollableTabsActivity gallery = gallery();
        LinearLayout tabs = gallery.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((Button) tabs.getChildAt(i)).getText().equals(key)) {
                tabs.getChildAt(i).performClick();
            }
        }
        return Robolectric.buildActivity(English1.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
    }

    /** Where the transform of the bitmap the crop view shows takes the point x, y of the source. */
    static float[] shown(CropImageView view, float x, float y) {
        // mapPoints writes the transformed point back into the same array, using the matrix
        // Robolectric recorded when the shown bitmap was created from the source.
        float[] point = {x, y};
        shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void galleryShowsOneTabPerUidAndOpensThatKey() throws Exception {
        ScrollableTabsActivity gallery = gallery();
        LinearLayout tabs = gallery.findViewById(R.id.tabs);
        // Six products with three distinct uids give three tabs, and the second one, labelled 2,
        // sends Key "2".
        assertEquals(6, ScrollableTabsActivity.productList.size());
        assertEquals(3, tabs.getChildCount());
        assertEquals("2", ((Button) tabs.getChildAt(1)).getText());
        tabs.getChildAt(1).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(English1.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("Key"));
    }

    @Test
    public void imagesOfAKeyFillTheGridAndBannersOpenTheirLinks() throws Exception {
        final English1 images = images("1");
        GridView grid = images.findViewById(R.id.gridview);
        // Key 1 gives three images, and tapping the hindi button leaves the count at three.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("blue.png", ImageData.imageList.get(2).get("name"));
        images.findViewById(R.id.hindi).performClick();
        assertEquals(3, grid.getAdapter().getCount());

        // The first click of the click button shows banner 3 and the large image, whose first
        // pixel is green; three clicks in all leave imageIndex at 2.
        images.findViewById(R.id.click).performClick();
        Screens.waitFor(() -> images.findViewById(R.id.bannr3).getVisibility() == View.VISIBLE
                && ((ImageView) images.findViewById(R.id.image)).getDrawable() != null);
        assertEquals(0xFF00A000, Screens.pixel(images.findViewById(R.id.image)));
        images.findViewById(R.id.click).performClick();
        images.findViewById(R.id.click).performClick();
        assertEquals(2, images.imageIndex);
        assertEquals(View.VISIBLE, images.findViewById(R.id.bannr1).getVisibility());
        // With imageIndex at 2, banner 1 opens productsSecondary entry 2 and banner 3 opens entry
        // 3.
        images.findViewById(R.id.bannr1).performClick();
        assertEquals(Activity_Home.productsSecondary.get(2).get("url"), Screens.started(images));
        images.findViewById(R.id.bannr3).performClick();
        assertEquals(Activity_Home.productsSecondary.get(3).get("url"), Screens.started(images));
    }

    @Test
    public void imagesWithoutNetworkOrBannersSayCheckInternetAndKeepTheirTabs() throws Exception {
        Screens.home();
        // The secondary products are cut to two entries and the network is removed, so the english
        // button must raise the Check Internet alert.
        Activity_Home.productsSecondary.subList(2, Activity_Home.productsSecondary.size()).clear();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(English1.class, new Intent().putExtra("Key", "1")).setup().get()
                .findViewById(R.id.english).performClick();
        assertEquals("Check Internet Connection...",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void showImageShowsTheTappedImageAndCropHandsItOn() throws Exception {
        English1 images = images("1");
        GridView grid = images.findViewById(R.id.gridview);
        // Tapping the first image passes Key "0", its position in ImageData.imageList, and Index
        // "1", which matches the key this grid was opened with.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        Intent intent = shadowOf(images).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("Key"));
        assertEquals("1", intent.getStringExtra("Index"));

        final ShowImage show = Robolectric.buildActivity(ShowImage.class, intent).setup().get();
        // ImageLoader loads asynchronously, so the test waits for a drawable before reading its
        // first pixel, red for this image.
        Screens.waitFor(() -> ((ImageView) show.findViewById(R.id.show_image)).getDrawable() != null);
        assertEquals(Color.RED, Screens.pixel(show.findViewById(R.id.show_image)));
        show.findViewById(R.id.crop).performClick();
        assertEquals(Color.RED, BitmapHolder.bitmap.getPixel(0, 0));
        assertEquals(CropActivity.class.getName(), Screens.started(show));
    }

    @Test
    public void cropTurnsFlipsShowsAPromoAndHandsTheCropToMainActivity() throws Exception {
        Screens.home();
        Screens.waitFor(() -> !AdRegistry.adNames.isEmpty());
        // With no source bitmap the rotate button only toasts "Select Image"; then a 4 by 2 bitmap
        // is set before a new crop screen is built.
        BitmapHolder.bitmap = null;
        Robolectric.buildActivity(CropActivity.class).setup().get().findViewById(R.id.iv_left).performClick();
        assertEquals("Select Image", ShadowToast.getTextOfLatestToast());
        BitmapHolder.bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        CropImageView view = crop.findViewById(R.id.cropImageView);

        crop.findViewById(R.id.iv_left).performClick();
        // Turning the 4 by 2 bitmap left gives a crop 2 wide, and (1, 0) maps to y = -1, as a turn
        // of -90 degrees sends (1, 0) to (0, -1). Turning right restores width 4; then the
        // horizontal flip sends x = 1 to -1 and the vertical flip sends y = 1 to -1.
        assertEquals(2, view.getCroppedImage().getWidth());
        assertEquals(-1f, shown(view, 1, 0)[1], 0.001f);
        crop.findViewById(R.id.iv_right).performClick();
        assertEquals(4, view.getCroppedImage().getWidth());
        crop.findViewById(R.id.iv_flip_horizontal).performClick();
        assertEquals(-1f, shown(view, 1, 0)[0], 0.001f);
        crop.findViewById(R.id.iv_flip_vertical).performClick();
        assertEquals(-1f, shown(view, 0, 1)[1], 0.001f);

        TextView promo = crop.findViewById(R.id.appname);
        // The shown promo's position in adNames locates its package id in adUrls, which the icon
        // must open as a market link.
        int index = AdRegistry.adNames.indexOf(promo.getText().toString());
        assertEquals(View.VISIBLE, promo.getVisibility());
        crop.findViewById(R.id.appiconad).performClick();
        assertEquals("market://details?id=" + AdRegistry.adUrls.get(index), Screens.started(crop));

        // OK sets cropState to 1 and fills BitmapHolder.croppedBitmap, which MainActivity, built
        // from the recorded intent, must show.
        crop.findViewById(R.id.btn_ok).performClick();
        assertEquals(1, MainActivity.cropState);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        assertEquals(BitmapHolder.croppedBitmap,
                ((BitmapDrawable) ((ImageView) main.findViewById(R.id.crop_image)).getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesTheCropAndMyFavouriteShowsIt() throws Exception {
        // MainActivity is entered directly with a red 8 by 8 crop and cropState 1, skipping the
        // crop screen.
        BitmapHolder.croppedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        BitmapHolder.croppedBitmap.eraseColor(Color.RED);
        MainActivity.cropState = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The saved file must then appear in PhotoUtils' list and as MyImageViewer's first cell.
        // That cell passes position 0 to the full-screen view, which shows the same red bitmap.
        assertEquals(1, new PhotoUtils(main).getFilePaths().size());

        MyImageViewer viewer = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        GridView grid = viewer.findViewById(R.id.grid_view);
        assertEquals(Color.RED, Screens.pixel(grid.getChildAt(0)));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("position", -1));
        FullScreenViewActivity full = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        assertEquals(Color.RED, Screens.pixel(((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0)));
    }

    @Test
    public void recommendedListShowsCatalogAppsAndOpensOne() throws Exception {
        Screens.home();
        ScrollableTabsActivity1 list = Robolectric.buildActivity(ScrollableTabsActivity1.class).setup().get();
        ListView view = list.getListView();
        // The list shows the first three basic products in the same featured-first order that the
        // home test expects.
        assertEquals(Arrays.asList("Charlie Maps", "Bravo Clock", "Alpha Notes"),
                Arrays.asList(view.getItemAtPosition(0), view.getItemAtPosition(1), view.getItemAtPosition(2)));
        shadowOf(view).performItemClick(0);
        // Item 0, Charlie Maps, must open its market link.
        assertEquals("market://details?id=com.example.charlie", Screens.started(list));
    }
}
