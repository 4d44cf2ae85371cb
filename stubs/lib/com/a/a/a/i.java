// Stand-in for Volley's StringRequest (a GET for a string), under the shrunk name the app calls; hands on to the served jar.
package com.a.a.a;

import com.a.a.m;
import com.android.volley.toolbox.StringRequest;

public class i extends StringRequest {
    public i(String url, m.b listener, m.a errorListener, byte unused) {
        super(url, listener, errorListener);
    }
}
