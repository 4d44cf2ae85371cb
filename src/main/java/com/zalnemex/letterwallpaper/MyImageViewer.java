/*
 * Shows files listed by PhotoUtils in a fixed three-column grid whose column width is derived from
 * the screen width, and opens FullScreenViewActivity with the tapped position. Before that it may
 * show a loaded interstitial ad.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.letterwallpaper.loveletters3d.R;
import com.zalnemex.letterwallpaper.mywork.FullScreenViewActivity;
import com.zalnemex.letterwallpaper.mywork.PhotoGridAdapter;
import com.zalnemex.letterwallpaper.mywork.PhotoUtils;

import java.util.ArrayList;

public class MyImageViewer extends Activity{

	private PhotoGridAdapter photoAdapter;
	private GridView photoGrid;
	private ArrayList<String> photoPaths = new ArrayList<String>();
	private PhotoUtils photoSource;
	private int columnWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_imageview);
		// Shown only when AdRegistry.instance exists and its interstitial is loaded.
		if (AdRegistry.instance != null && AdRegistry.instance.interstitial.isLoaded()) {
			AdRegistry.instance.show();
		}
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		// Unlike an active-network check alone, this also requires that network to be connected or
		// connecting.
		boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
		if (isConnected) {
			new AdRequest.Builder().build();
		}
		try {

			photoGrid = findViewById(R.id.grid_view);
			photoSource = new PhotoUtils(this);

			// 8 dp converted to pixels; used as the grid padding and as the spacing between cells.
			float paddingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
					getResources().getDisplayMetrics());

			// Three columns leave four gaps: two edges and two between cells. For example, a 1080
			// px screen with 16 px padding gives (1080 - 64) / 3 = 338 px per column after
			// truncation.
			columnWidth = (int) ((photoSource.getScreenWidth() - 4 * paddingSize) / 3);

			photoGrid.setNumColumns(3);
			photoGrid.setColumnWidth(columnWidth);
			// With NO_STRETCH the columns keep the computed width instead of expanding to fill the
			// row.
			photoGrid.setStretchMode(GridView.NO_STRETCH);
			photoGrid.setPadding((int) paddingSize, (int) paddingSize, (int) paddingSize, (int) paddingSize);
			photoGrid.setHorizontalSpacing((int) paddingSize);
			photoGrid.setVerticalSpacing((int) paddingSize);

			photoPaths = photoSource.getFilePaths();
			photoAdapter = new PhotoGridAdapter(this, photoPaths, columnWidth);
			photoGrid.setAdapter(photoAdapter);

			photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i = new Intent(MyImageViewer.this, FullScreenViewActivity.class);
					// Only the grid position is passed; the full-screen activity receives no path.
					i.putExtra("position", position);
					DebugLog.log("my....porio = " + position);
					startActivity(i);
				}
			});


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
