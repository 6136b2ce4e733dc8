// Stands in for androidx.recyclerview.widget.LinearLayoutManager: items stacked in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /** Lists here are only ever vertical and not reversed. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** The first item whose view reaches below the top padding, or -1. */
    public int findFirstVisibleItemPosition() {
        if (owner == null) return -1;
        for (RecyclerView.ViewHolder h : owner.shown) {
            if (h.top + h.itemView.getMeasuredHeight() > owner.getPaddingTop()) return h.position;
        }
        return -1;
    }
}
