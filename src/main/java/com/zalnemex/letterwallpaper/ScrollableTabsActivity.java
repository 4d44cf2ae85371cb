/*
 * Builds the gallery's tab row from the server's product list. ContentTask fetches the JSON off
 * the main thread and copies each product's uid and name into a map. onPostExecute then stores the
 * list in the static productList and adds one button per distinct uid, in first-seen order.
 * Tapping a button starts English1 with the button's text, the uid, as its Key extra.
 */
package com.zalnemex.letterwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.letterwallpaper.loveletters3d.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gallery. Loads the wallpaper list into productList, then shows one tab per uid; a tab opens
 * English1 with that uid as its Key.
 */
public class ScrollableTabsActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives this screen; each load replaces it rather than appending to it.
     */
    public static ArrayList<HashMap<String, String>> productList = new ArrayList<HashMap<String, String>>();
    LinearLayout tabRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        tabRow = findViewById(R.id.tabs);
        // The empty String array only fills the varargs parameter; doInBackground never reads
        // params.
        new ContentTask().execute(new String[0]);
    }

    final class ContentTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
            JSONObject json = JsonHttp.request(English1.productsUrl, "GET", new ArrayList<NameValuePair>());
            try {
                // Products are read only when success equals 1; otherwise the returned list is
                // empty, and so is the tab row.
                if (json.getInt("success") == 1) {
                    JSONArray products = json.getJSONArray("products");
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject product = products.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("uid", product.getString("uid"));
                        map.put("name", product.getString("name"));
                        list.add(map);
                    }
                }
            } catch (JSONException e) {
                // A malformed product stops the loop, but products parsed before it stay in the
                // returned list.
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object o) {
            productList = (ArrayList<HashMap<String, String>>) o;
            // The LinkedHashSet drops repeated uids but keeps their order of first appearance: six
            // products with uids 1, 2 and 3, each appearing twice, give three tabs, the second
            // labelled 2.
            LinkedHashSet<String> uids = new LinkedHashSet<String>();
            for (HashMap<String, String> product : productList) {
                uids.add(product.get("uid"));
            }
            for (String uid : uids) {
                Button tab = new Button(ScrollableTabsActivity.this);
                tab.setText(uid);
                tab.setOnClickListener(ScrollableTabsActivity.this);
                tabRow.addView(tab);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, English1.class);
        // Only the tab buttons get this listener, so the cast holds, and the label is the uid
        // itself.
        intent.putExtra("Key", ((Button) view).getText().toString());
        startActivity(intent);
    }
}
