/*
 * Lists Activity_Home.productsBasic as it stands at onCreate, one row per entry showing its
 * appname. A tap starts an ACTION_VIEW intent for that entry's url. Row positions match list
 * indexes because the adapter is built from the list in order. If productsBasic changes after
 * onCreate, a tap reads whatever entry is then at that index.
 */
package com.zalnemex.letterwallpaper;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The recommended apps of the catalog, by app name. A tap opens the entry's link.
 */
public class ScrollableTabsActivity1 extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> appNames = new ArrayList<String>();
        for (HashMap<String, String> product : Activity_Home.productsBasic) {
            appNames.add(product.get("appname"));
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, appNames));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // Uri.parse takes the url as stored, and the intent goes to whichever app handles its
        // scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Activity_Home.productsBasic.get(position).get("url"))));
    }
}
