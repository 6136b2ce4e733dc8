// Stands in for androidx.recyclerview.widget.LinearLayoutManager: items stacked in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** findFirstVisibleItemPosition: the first item whose view reaches below the top padding, or -1. */
    public int Y0() {
        if (owner == null) return -1;
        for (RecyclerView.ViewHolder h : owner.shown) {
            if (h.top + h.itemView.getMeasuredHeight() > owner.getPaddingTop()) return h.position;
        }
        return -1;
    }
}
