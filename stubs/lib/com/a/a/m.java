// Stand-in for Volley's Response listeners, under the shrunk names the app calls; hands on to the served jar.
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class m {
    public interface b extends Response.Listener<String> {
        void a(Object response);

        @Override
        default void onResponse(String response) {
            a(response);
        }
    }

    public interface a extends Response.ErrorListener {
        @Override
        default void onErrorResponse(VolleyError error) {
        }
    }
}
