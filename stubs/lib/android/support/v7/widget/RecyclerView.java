// Stand-in for the support library's RecyclerView (served only as an AAR with other member names):
// a GridView that shows the adapter's cells in the layout manager's columns.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setHasFixedSize ignores its flag here; in the support library it lets the list skip
     * re-measuring itself when only the adapter's contents change.
     */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.spans);
    }

    public void setAdapter(final a adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                t holder = convertView == null ? adapter.a(parent) : (t) convertView.getTag();
                holder.itemView.setTag(holder);
                holder.position = position;
                adapter.a(holder, position);
                return holder.itemView;
            }
        });
    }

    public abstract static class a {
        public abstract t a(ViewGroup parent);

        public abstract void a(t holder, int position);

        public abstract int a();
    }

    public abstract static class t {
        public final View itemView;
        int position = -1;

        public t(View itemView) {
            this.itemView = itemView;
        }

        public int d() {
            return position;
        }
    }
}
