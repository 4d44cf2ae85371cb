// Stand-in for Universal Image Loader's FailReason, under the shrunk name the app calls; wraps the served jar's.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {
    public final FailReason reason;

    public b(FailReason reason) {
        this.reason = reason;
    }
}
