/*
 * Builds the home screen: wires the buttons, publishes the screen size through ScreenMetrics and,
 * when a network is present, fetches a product catalog on a background task that sorts entries
 * into static lists and then fills a three-column grid of apps. onCreate also shows a ready
 * interstitial from AdRegistry or loads a new one, and installs callbackHandler, whose message 111
 * tells Activity_Exit to proceed and finishes this screen. It schedules a daily 07:00 alarm
 * broadcast to AlarmReceiver. It also fetches a second promo list with Volley into AdRegistry's
 * three parallel lists, which CropActivity reads at one shared index. onResume rebuilds the grid
 * whenever needsReload has been set.
 */
package com.zalnemex.letterwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.letterwallpaper.loveletters3d.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalnemex.letterwallpaper.app.PhotoEditorApplication;
import com.zalnemex.letterwallpaper.commonclasses.AlarmReceiver;
import com.zalnemex.letterwallpaper.commonclasses.ScreenMetrics;
import com.zalnemex.letterwallpaper.commonclasses.Setting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class Activity_Home extends Activity implements View.OnClickListener {
    Button rateUsButton, moreButton, goToImageButton, myFavouriteButton, recommendButton, statusButton;
    GridView gridView;
    /**
     * Counts products with icon type 1 and uid 1 to 3, summed over every fetch; only incremented
     * here.
     */
    int featuredCount = 0;
    JsonHttp jsonHelper = new JsonHttp();
    JSONArray products = null;
    /**
     * Public and static so other screens can read them; onCreate replaces them with new empty
     * lists, and fetchProducts fills them from the worker thread.
     */
    public static ArrayList<HashMap<String, String>> productsBasic, featuredProducts, productsSecondary;
    /**
     * Expected to return a JSON object with an integer "success" and a "products" array; only
     * success 1 is processed.
     */
    public static String productsUrl = "http://catalog.example/store/get_all_products.php";
    /**
     * Only promo entries whose "sloatid" equals this value are kept.
     */
    int slotId = 34;
    /**
     * Assigned only when AdRegistry holds no loaded interstitial.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Passed to EasyPermissions with the storage request; the result comes back through
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 10001;
    /**
     * Created on the main thread in onCreate, so messages sent to it are handled there.
     */
    public static Handler callbackHandler;

    //grid for recomended ads
    private int columnCount = 3;
    /**
     * names, appNames and urls are rebuilt together by loadGridAds from productsBasic, so index i
     * in each refers to the same product; names holds image file names that AdAdapter appends to
     * imageBaseUrl.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> appNames = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    public static String imageBaseUrl = "http://catalog.example/store/image/";
    ImageLoader imageLoader;
    /**
     * Built in onCreate: the app icon stands in while loading, on failure or for an empty URI, and
     * images are cached in memory and on disk.
     */
    public static DisplayImageOptions displayOptions;
    /**
     * onResume reads it and resets it to false before rebuilding the grid, so one set triggers one
     * reload.
     */
    public static boolean needsReload = false;
    int clickCounter = 0, otherCounter = 0;

    /**
     * Order matters here: the product lists must exist before ProductsTask starts adding to them,
     * and the ImageLoader must be initialised before AdAdapter displays any image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Each onCreate starts from empty lists, so entries from an earlier instance are dropped.
        productsBasic = new ArrayList<HashMap<String, String>>();
        featuredProducts = new ArrayList<HashMap<String, String>>();
        productsSecondary = new ArrayList<HashMap<String, String>>();


        gridView = findViewById(R.id.gride);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        DisplayImageOptions.Builder displayBuilder = new DisplayImageOptions.Builder();
        displayBuilder.showImageForEmptyUri(R.drawable.appicon);

        displayBuilder.showImageOnFail(R.drawable.appicon);
        displayBuilder.showImageOnLoading(R.drawable.appicon);
        displayBuilder.cacheInMemory(true);
        displayBuilder.cacheOnDisk(true);

        displayOptions = displayBuilder.build();

        goToImageButton = findViewById(R.id.go_to_image);
        rateUsButton = findViewById(R.id.RateUs);
        myFavouriteButton = findViewById(R.id.My_FAVOURITE);
        recommendButton = findViewById(R.id.Recommend);
        statusButton = findViewById(R.id.STATUS);
        moreButton = findViewById(R.id.More);

        goToImageButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        myFavouriteButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);

        // AdViewHolder sizes its card and icon from screenWidth, so this must be set before the
        // grid binds any row.
        ScreenMetrics.screenWidth = getResources().getDisplayMetrics().widthPixels;
        ScreenMetrics.screenHeight = getResources().getDisplayMetrics().heightPixels;

        // With no network the task is skipped and the grid stays empty until loadGridAds runs
        // again.
        if (isNetworkAvailable()) {
            new ProductsTask().execute(new String[0]);
        }


        // A previously registered interstitial is shown when it exists and has loaded.
        // Otherwise a new one is built with the ad id from resources.
        if (AdRegistry.interstitial != null && AdRegistry.interstitial.ad.isLoaded()) {
            AdRegistry.interstitial.show();
        } else {
            // The listener below shows the ad as soon as loadAd completes; every other callback
            // only defers to AdEventListener.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdEventListener(this) {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
        // Returns false for every message, so Handler's own handleMessage also runs, which on a
        // plain Handler does nothing.
        callbackHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // On 111 the exit screen is sent 222 and this activity finishes;
                // Activity_Exit.exitHandler must already exist when 111 arrives.
                if (msg.what == 111) {
                    Message m = new Message();
                    m.what = 222;
                    Activity_Exit.exitHandler.sendMessage(m);
                    finish();
                }
                return false;
            }
        });

        // Calendar.DATE is the day of the month, 1 to 31; for example, a saved value of 5 and
        // today 6 rewrites the saved day to 6, and a repeat on the same day leaves it alone.
        int today = Calendar.getInstance().get(Calendar.DATE);
        DebugLog.log(">>>>>....today =" + today);

        if (PhotoEditorApplication.getSavedDay() != today) {
            PhotoEditorApplication.setSavedDay(today);
            DebugLog.log(">>>>>....get date of saved in shared preferences ="+PhotoEditorApplication.getSavedDay());
        }


        // This runs on every onCreate; the PendingIntent uses request code 0 and the same intent
        // each time, so AlarmManager replaces the earlier alarm instead of adding another.
        DebugLog.log(">>>>>....alarm set");
            // The alarm is set for the next 07:00:00, today or, once that has passed, tomorrow,
            // and then repeats daily.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // For example, at 09:30 today's 07:00 has passed, so the first alarm is 07:00
            // tomorrow; at 06:59 it stays today.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DATE, 1);
            }

            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires on wall-clock time and wakes the device; INTERVAL_DAY repeats it
            // every day after the first trigger.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);


        if(isNetworkAvailable()){

            final String url = "http://promo.example/Adminpanel/CategoryJson.php?adz";

            // Volley delivers onResponse on the main thread, so AdRegistry's lists are appended
            // there.
            StringRequest promoRequest = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    DebugLog.log("JSON = " + response);
                    try {
                        // Parsing json array response
                        // loop through each json object

                        JSONArray jsonArray = new JSONArray(response);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            DebugLog.log("JSON...i = "+i+" jsonobject  = " + jsonObject.toString());

                            // Here "url" holds a package name: entries for this app or for another
                            // slot are skipped, and a missing "url" or "sloatid" throws into the
                            // outer catch, ending the loop for the rest of the array.
                            if (!jsonObject.getString("url").equals(getPackageName()) &&
                                    jsonObject.getInt("sloatid") == slotId) {

                                // Apps already installed on the device are not promoted.
                                if (!isPackageInstalled(jsonObject.getString("url"))) {

                                    try {
                                        // CropActivity reads all three lists at one random index,
                                        // so it relies on them having equal lengths.
                                        AdRegistry.adNames.add(jsonObject.getString("name"));
                                        AdRegistry.adImages.add("http://promo.example/Adminpanel/image/" + jsonObject.getString("image"));
                                        AdRegistry.adUrls.add(jsonObject.getString("url"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Failures are ignored, leaving AdRegistry's lists as they were.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            // A new request queue is created for this single request.
            Volley.newRequestQueue(this).add(promoRequest);
        }
    }

    /**
     * Opens the exit screen instead of finishing; the only finish() in this class runs when
     * callbackHandler receives 111.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Activity_Exit.class);
        startActivity(intent);

    }

    /**
     * True whenever the system reports any active network, whether or not it is connected yet;
     * getActiveNetworkInfo returns null when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = manager.getActiveNetworkInfo();

        if (netInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Buttons are matched by identity against the fields set in onCreate.
     */
    @Override
    public void onClick(View view) {

        if (view == rateUsButton) {
            Intent i = new Intent(Activity_Home.this, Setting.class);
            startActivity(i);

        } else if (view == moreButton) {
            // Opens the store's developer page for the name in R.string.developerName.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" +
                    getResources().getString(R.string.developerName)));
            startActivity(intent);
        } else if (view == goToImageButton) {
            // Needs a network and both storage permissions; when permission is missing it is
            // requested, and nothing in this class opens ScrollableTabsActivity after a grant, so
            // the user taps again.
            if (isNetworkAvailable()) {
                final String[] perms = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Intent i = new Intent(Activity_Home.this, ScrollableTabsActivity.class);
                    startActivity(i);
                } else {
                    EasyPermissions.requestPermissions(this, "Give storage permission to share or download image",
                            permissionRequestCode, perms);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Internet Not Available", Toast.LENGTH_SHORT).show();
            }

        } else if (view == myFavouriteButton) {
            // Favourites open without a network check.
            Intent i = new Intent(Activity_Home.this, MyImageViewer.class);
            startActivity(i);
        } else if (view == recommendButton) {
            if (isNetworkAvailable()) {
                Intent i = new Intent(Activity_Home.this, ScrollableTabsActivity1.class);
                startActivity(i);
            } else {
                Toast.makeText(getApplicationContext(), "Internet Not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions is given this activity to route the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * doInBackground runs fetchProducts on a worker thread; onPostExecute already runs on the main
     * thread, so runOnUiThread runs its Runnable at once.
     */
    final class ProductsTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchProducts();
        }

        @Override
        protected void onPostExecute(Object o) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadGridAds();
                }
            });
        }
    }

    /**
     * Copies productsBasic into the three parallel lists, which are cleared first, so a reload
     * shows each product once. Any exception, such as a missing view, is printed and the grid is
     * left as it was.
     */
    final void loadGridAds() {
        try {
            appNames.clear();
            names.clear();
            urls.clear();
            for (int i = 0; i < productsBasic.size(); i++) {
                appNames.add(productsBasic.get(i).get("appname"));
                names.add(productsBasic.get(i).get("name"));
                urls.add(productsBasic.get(i).get("url"));
            }
            // columnCount is 3, giving three items per row.
            GridLayoutManager grid = new GridLayoutManager(this, columnCount);
            RecyclerView rvAds = findViewById(R.id.recyler_grid_ads);
            rvAds.setHasFixedSize(true);
            rvAds.setLayoutManager(grid);
            // The adapter counts the names list it is given, while it reads titles from appNames;
            // both have the size of productsBasic after the loop above.
            rvAds.setAdapter(new AdAdapter(this, names));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds each row's title from the outer appNames and its image from the outer names at the
     * same position.
     */
    public final class AdAdapter extends RecyclerView.Adapter {
        ArrayList<String> names = new ArrayList<>();
        private Context context;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the XML root's layout_ attributes are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
            return new AdViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            viewHolder.adName.setText(appNames.get(position));
            DebugLog.log("JSON..URL....seting ....position = " + position +
                    "::...url... = " + Activity_Home.this.names.get(position));
            // The image URL is imageBaseUrl plus the product's "name", so "icon.png" loads
            // imageBaseUrl + "icon.png"; every listener override here only calls super.
            ImageLoader.getInstance().displayImage(imageBaseUrl + Activity_Home.this.names.get(position), viewHolder.adImage, displayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);
                        }
                    });
        }

        @Override
        public int getItemCount() {

            DebugLog.log("JSON....url lenth = "+names.size());
            return names.size();
        }
        public AdAdapter(Context context, ArrayList<String> names) {
            this.context = context;
            this.names = names;
        }
    }

    /**
     * Sizes each card from the screen width: at 1080 pixels the card is 308 by 322 (1080/3.5 and
     * 1080/3.35, truncated) and the icon 180 by 180.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView adImage;
        TextView adName;
        CardView adCard;

        public AdViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            adImage = itemView.findViewById(R.id.android_gridview_image_ads);
            adName = itemView.findViewById(R.id.appname_gridview_ads);
            adCard = itemView.findViewById(R.id.card_view_ads_item);

            // The card's parent in gridview_item_ads must be a FrameLayout, and the icon's a
            // LinearLayout, or these casts throw ClassCastException.
            FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) adCard.getLayoutParams();
            cardParams.width = (int) ((ScreenMetrics.screenWidth) / 3.5);
            cardParams.height = (int) ((ScreenMetrics.screenWidth) / 3.35);

            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) adImage.getLayoutParams();
            imageParams.width = (ScreenMetrics.screenWidth) / 6;
            imageParams.height = (ScreenMetrics.screenWidth) / 6;

        }

        @Override
        public void onClick(View v) {
            // The position indexes urls, filled by loadGridAds in the same order as the names the
            // adapter counts.
            int pos = getAdapterPosition();
            String url = urls.get(pos);

            Uri uri = Uri.parse(url);
            // Links whose scheme is not http, https or market are ignored and nothing opens.
            if (!isStoreOrWebLink(uri)) {
                return;
            }
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Opens the link as a separate document task that is not kept in history.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // With no store app, the retry opens a market link's web store page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("market://", "http://play.google.com/store/apps/"))));
            }
        }
    }

    /**
     * Rebuilds the grid from the current productsBasic when another screen set needsReload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            loadGridAds();
        }
    }

    /**
     * The scheme match ignores case; a string with no scheme, such as "abc", gives null and
     * returns false.
     */
    private static boolean isStoreOrWebLink(Uri uri) {
        String scheme = uri.getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("http")
                || scheme.equalsIgnoreCase("https")
                || scheme.equalsIgnoreCase("market"));
    }

    /**
     * NameNotFoundException means the package is absent; called from the worker thread in
     * fetchProducts and the main thread in the promo listener.
     */
    final boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Runs on ProductsTask's worker thread and always returns null; its effect is filling
     * productsBasic, productsSecondary and featuredProducts.
     */
    private String fetchProducts() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        JSONObject json = JsonHttp.request(productsUrl,
                "GET", params);
        System.out.println("All Products: " + json.toString());

        try {
            int success = json.getInt("success");
            if (success == 1) {
                products = json.getJSONArray("products");
                // Only featuredProducts is cleared per fetch; the other two lists keep whatever is
                // already in them.
                featuredProducts.clear();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    // This app's own entry is skipped when its package name appears anywhere in
                    // the link.
                    if (product.getString("url").contains(getPackageName())) continue;
                    // package name taken from the store link's query value
                    String link = product.getString("url");
                    // For "...details?id=com.x.app&hl=en", splitting gives ["...details?id",
                    // "com.x.app&hl", "en"]. Element 1, up to its "&", is "com.x.app".
                    String parts[] = link.split("=");
                    String idValue = parts[1];
                    String packageName = idValue.split("&")[0];

                    // Installed apps are left out of every list.
                    if (isPackageInstalled(packageName)) {
                        continue;
                    } else {
                        System.out.println("llllllllllllllllllllllllllll>>>>>" + packageName);
                    }
                    String uid = product.getString("uid");
                    String name = product.getString("name");
                    String url = product.getString("url");
                    String appname = product.getString("appname");
                    String iconType = product.getString("icon");
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("uid", uid);
                    map.put("name", name);
                    map.put("url", url);
                    map.put("appname", appname);
                    map.put("icontype", iconType);

                    // Icon type 1 goes to productsBasic, or to featuredProducts for uid 1 to 3;
                    // any other type goes to productsSecondary.
                    int icontype = Integer.parseInt(iconType);

                    if (icontype == 1) {
                        int id = Integer.parseInt(uid);
                        // uids 1 to 3 are placed at the front of the list
                        if (id == 1 || id == 2 || id == 3) {
                            featuredCount++;
                            featuredProducts.add(map);
                        } else productsBasic.add(map);
                    } else productsSecondary.add(map);
                }
                // The featured entries are not shuffled, and inserting each at index 0 reverses
                // them: featured [A, B, C] in response order puts C, B, A at the head of
                // productsBasic.
                Collections.shuffle(productsBasic);
                Collections.shuffle(productsSecondary);
                for (int k=0; k<featuredProducts.size(); k++){
                    productsBasic.add(0, featuredProducts.get(k));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
