/*
 * Shows a grid of remote images picked from ScrollableTabsActivity.productList by the uid passed
 * in the "Key" extra, plus two banner images and a main image that a button steps through.
 * onCreate sets up the shared ImageLoader and display options. Only when a network is present and
 * extras exist does it fill the static ImageData.imageList and bind a GridAdapter that holds that
 * same list object, so later refilters by loadImagesForKey appear after notifyDataSetChanged.
 * Banner images and click targets come from the static Activity_Home.productsSecondary. Every
 * image URL is a base URL plus an entry's "name", and tapping a grid cell opens ShowImage.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.letterwallpaper.loveletters3d.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class English1 extends Activity implements View.OnClickListener {
	int selectedTab = 0;
	JsonHttp helper = new JsonHttp();
	/**
	 * Static and public; onCreate replaces it with a new empty list each time the activity is
	 * created.
	 */
	public static ArrayList<HashMap<String, String>> images;
	ImageView mainImage;
	JSONArray jsonArray = null;

	static String productsUrl = "http://content.example/letterwallpaper/get_all_products.php";

	/**
	 * Prefix joined with an entry's "name" to form each grid and main image URL.
	 */
	public static String imageBaseUrl = "http://content.example/letterwallpaper/image/";
	ImageLoader imageLoader;
	GridView gridView;
	GridAdapter adapter;
	DisplayImageOptions displayOptions;
	TextView englishView, gujaratiView, hindiView;
	FrameLayout bottomAdContainer;
	String lastKey;
	Button nextButton;

	ImageView banner1View, banner3View;
	String intentKey;
	/**
	 * Position in ImageData.imageList of the image shown in mainImage; it starts at 0 and only the
	 * next button raises it.
	 */
	int imageIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listofimages);

		// The loader must be initialised before any displayImage call, including the banner loads
		// further down in this method.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(English1.this));
		// Both lists are replaced, so entries left by an earlier instance are dropped; the adapter
		// created below binds to this new ImageData.imageList.
		images = new ArrayList<HashMap<String, String>>();
		ImageData.imageList = new ArrayList<HashMap<String, String>>();
		// display options to show image

		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.image1);
		options.showImageOnFail(R.drawable.image1);
		options.showImageOnLoading(R.drawable.image1);
		options.cacheInMemory(true);
		options.cacheOnDisk(true);
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory at
		// the cost of transparency.
		displayOptions = options.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Screen size is kept in static ImageData fields so other code can read it without a
		// Context.
		ImageData.screenWidth = getResources().getDisplayMetrics().widthPixels;
		ImageData.screenHeight = getResources().getDisplayMetrics().heightPixels;

		gridView = findViewById(R.id.gridview);
		bottomAdContainer = findViewById(R.id.Bottom_add);

		englishView = findViewById(R.id.english);
		hindiView = findViewById(R.id.hindi);
		gujaratiView = findViewById(R.id.gujrati);
		englishView.setOnClickListener(this);
		gujaratiView.setOnClickListener(this);
		hindiView.setOnClickListener(this);
		mainImage = findViewById(R.id.image);
		nextButton = findViewById(R.id.click);
		nextButton.setOnClickListener(this);
		banner3View = findViewById(R.id.bannr3);
		banner1View = findViewById(R.id.bannr1);
		banner3View.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Opens the "url" of productsSecondary entry 3, the same entry whose "name"
				// supplies banner3's image below.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(Activity_Home.productsSecondary.get(3).get("url").toString()));
				startActivity(intent);
				
			}
		});
		banner1View.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Entry 2 supplies both this link and banner1's image.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(Activity_Home.productsSecondary.get(2).get("url").toString()));
				startActivity(intent);
				
			}
		});

		Bundle extras = getIntent().getExtras();
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only checks that an active network exists, not that it is connected.
		boolean isConnected = cm.getActiveNetworkInfo() != null;
		if (isConnected) {
			// The adapter is created only on this path; without network or extras the grid stays
			// empty, adapter stays null and the tabs do nothing.
			if (extras != null) {

				// The key is compared as an integer against each product's "uid" in
				// loadImagesForKey.
				intentKey = extras.getString("Key");
				System.out.println("llllll------->>>>>" + lastKey + "--------ll------" + intentKey);
				loadImagesForKey();
				// The adapter keeps a reference to ImageData.imageList itself rather than a copy,
				// which is why clearing and refilling that list changes what the grid shows.
				adapter = new GridAdapter(this.getApplicationContext(), ImageData.imageList);
				gridView.setAdapter(adapter);

			}
		} else {
			// The dialog only informs; after it is dismissed the activity stays open with an empty
			// grid.
			AlertDialog.Builder builder = new AlertDialog.Builder(English1.this);
			builder.setMessage("Check Internet Connection...");
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});
			builder.create().show();

		}
		
		// Entries 2 and 3 of productsSecondary supply banner 1 and banner 3, so both stay hidden
		// with fewer than four entries.
		if (Activity_Home.productsSecondary.size() > 3) {
			
			// Each banner is hidden when loading starts, fails or is cancelled, and made visible
			// only once its bitmap arrives.
			ImageLoader.getInstance().displayImage(Activity_Home.imageBaseUrl + Activity_Home.productsSecondary.get(2)
					.get("name").toString(), banner1View, Activity_Home.displayOptions,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							super.onLoadingCancelled(imageUri, view);
							banner1View.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							banner1View.setVisibility(View.VISIBLE);

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);

							banner1View.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							super.onLoadingStarted(imageUri, view);
							banner1View.setVisibility(View.GONE);
						}

					});

			
			System.out.println("llllllll" + Activity_Home.imageBaseUrl + Activity_Home.productsSecondary.get(1)
					.get("name").toString());

			ImageLoader.getInstance().displayImage(Activity_Home.imageBaseUrl + Activity_Home.productsSecondary
					.get(3).get("name").toString(), banner3View, Activity_Home.displayOptions,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							super.onLoadingCancelled(imageUri, view);
							banner3View.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							banner3View.setVisibility(View.VISIBLE);

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);

							banner3View.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							super.onLoadingStarted(imageUri, view);
							banner3View.setVisibility(View.GONE);
						}

					});

		}

	}

	/**
	 * Only forwards to the superclass; no result is handled here.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

	}


	/**
	 * Rebuilds ImageData.imageList in place with every product whose "uid" equals intentKey,
	 * keeping productList order. For example, with intentKey "5" and uids "3", "5", "5", the list
	 * ends with the second and third products. A uid or key that is not a number makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private void loadImagesForKey() {
		ImageData.imageList.clear();
		for (int i = 0; i < ScrollableTabsActivity.productList.size(); i++) {
			int uid = Integer.parseInt(ScrollableTabsActivity.productList.get(i).get("uid"));
			if (uid == Integer.parseInt(intentKey)) {
				System.out.println("llllll------->>>>>" + lastKey + "--------ll------"
						+ ScrollableTabsActivity.productList.get(i));
				ImageData.imageList.add(ScrollableTabsActivity.productList.get(i));

			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v == nextButton) {
			// The index is raised before the lookup, so the first click requests entry 1, not
			// entry 0. On the last entry the click does nothing.
			if (imageIndex + 1 >= ImageData.imageList.size()) return;
			imageIndex++;
			imageLoader.displayImage(imageBaseUrl
					+ ImageData.imageList.get(imageIndex).get("name").toString(), mainImage);
		} else if (adapter == null) {
			// Without network or extras the grid was never loaded, so the tabs have nothing to refresh.
			return;
		} else if (v == englishView) {
			// Each tab refilters the list with the same intentKey and then notifies the adapter,
			// which is needed for the grid to redraw the changed list.
			selectedTab = 0;
			loadImagesForKey();
			adapter.notifyDataSetChanged();
		} else if (v == hindiView) {
			selectedTab = 1;
			loadImagesForKey();
			adapter.notifyDataSetChanged();
		} else if (v == gujaratiView) {
			selectedTab = 2;
			loadImagesForKey();
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Adapter over a list of product maps; each cell loads the product's "name" image and opens
	 * ShowImage when tapped.
	 */
	public final class GridAdapter extends BaseAdapter {
		ArrayList<HashMap<String, String>> imageList;
		private Context context;
		LayoutInflater inflater;

		public GridAdapter(Context context, ArrayList<HashMap<String, String>> imageList) {
			this.context = context;
			this.imageList = imageList;
			inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public Object getItem(int position) {
			return imageList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolders.ImageHolder holder;
			// A new view is inflated only when there is no recycled one; otherwise the ImageHolder
			// stored in its tag is reused, avoiding repeated findViewById calls.
			if (convertView == null) {
				holder = new ViewHolders.ImageHolder();
				convertView = inflater.inflate(R.layout.list_item, null);
				holder.imageView = convertView.findViewById(R.id.image);
				holder.loadingBar = convertView.findViewById(R.id.loading);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolders.ImageHolder) convertView.getTag();
			}
			// The listener captures this cell's holder, so its progress bar follows this cell's
			// load.
			ImageLoader.getInstance().displayImage(imageBaseUrl + imageList.get(position).get("name").toString(),
					holder.imageView, displayOptions, new SimpleImageLoadingListener() {
						// The progress bar shows only in onLoadingStarted and is hidden in the other three
						// callbacks, including the one with the Bitmap.
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							super.onLoadingCancelled(imageUri, view);
							holder.loadingBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							holder.loadingBar.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);

							holder.loadingBar.setVisibility(View.GONE);

						}

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							super.onLoadingStarted(imageUri, view);
							holder.loadingBar.setVisibility(View.VISIBLE);
						}

					});
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// The extras are strings: for position 4 with uid "12", "Key" is "4" and
					// "Index" is "12".
					String keyName = position + "";
					String index = imageList.get(position).get("uid") + "";
					Intent intent = new Intent(getApplicationContext(), ShowImage.class);
					intent.putExtra("Key", keyName);
					intent.putExtra("Index", index);
					startActivity(intent);
					// No enter animation; the outgoing screen uses the righttoleft animation.
					overridePendingTransition(0, R.anim.righttoleft);

				}
			});

			return convertView;
		}

	}

	@Override
	public void onBackPressed() {
		// Back simply closes this activity.
		finish();
	}

}
