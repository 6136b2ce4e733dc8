// Stands in for androidx.recyclerview.widget.GridLayoutManager: rows of spanCount columns, item spans from a lookup.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;
    /** setSpanSizeLookup, assigned directly; null gives every item one column. */
    public SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
