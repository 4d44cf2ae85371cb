// Stand-in for the app's shared Volley request queue, under the shrunk name the app calls; hands on to the served jar.
package com.a.a.a;

import android.content.Context;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class j {
    private static j instance;
    private final RequestQueue queue;

    private j(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized j a(Context context) {
        if (instance == null) {
            instance = new j(context.getApplicationContext());
        }
        return instance;
    }

    public void a(i request) {
        queue.add(request);
    }
}
