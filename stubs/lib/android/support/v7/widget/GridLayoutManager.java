// Stand-in for the support library's GridLayoutManager: only the column count, which RecyclerView applies.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spans;

    public GridLayoutManager(Context context, int spans) {
        this.spans = spans;
    }
}
