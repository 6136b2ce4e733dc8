/*
 * Backs a RecyclerView with a shared list of ListItem entries, read through size, getItem and
 * getItemCount, and reports each change to the view with notify calls. addItems appends with a
 * range insert once the list already holds items, while replaceItems and a first add refresh the
 * whole list. The first view holder request sizes the columns and pads the parent to absorb
 * leftover pixels. The owning fragment writes public fields such as state, firstVisible,
 * childCount and totalItems, and empties pending on refresh and destroy.
 */
package app.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import app.list.PageListener;
import fb.ViewStatus;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An inner, non-static pair of positions, so each Range has to be created through an adapter
     * instance.
     */
    public class Range {
        public final int start;
        public final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public PageListener listener = null;
    public Context context = null;
    public LayoutInflater inflater = null;
    public ArrayList<? extends ListItem> items = new ArrayList<>();

    public int columns = 0;
    public int itemWidth = 0;

    public ViewStatus state = ViewStatus.INVISIBLE;

    /**
     * These stay at -1 until the fragment's scroll listener copies the layout manager's values in.
     */
    public int firstVisible = -1;
    public int childCount = -1;
    public int totalItems = -1;

    /**
     * Raw map whose keys clearPending reads back as Integer.
     */
    public ConcurrentHashMap pending = new ConcurrentHashMap<>();

    public CategoryAdapter(Context context, LayoutInflater inflater) {
        super();
        this.context = context;
        this.inflater = inflater;
        Resources resources = context.getResources();
        int duration = resources.getInteger(R.integer.run_enter_animation_set_duration);
        int height = resources.getDisplayMetrics().heightPixels;
    }

    public void clearItems() {
        this.items.clear();
    }

    /**
     * Does nothing for an empty list. With 10 items held and 5 added, it reports an insert of 5
     * starting at position 10; with none held, it refreshes the whole list.
     */
    public final void addItems(ArrayList<? extends ListItem> items) {
        if (items.isEmpty())
            return;
        int oldSize = size();
        int newSize = items.size();
        this.items.addAll((ArrayList) items);
        if (oldSize > 0)
            this.notifyItemRangeInserted(oldSize, newSize);
        else
            this.notifyDataSetChanged();
    }

    public final void replaceItems(ArrayList<? extends ListItem> items) {
        this.items.clear();
        this.items.addAll((ArrayList) items);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        size();
        return 0;
    }

    public final ListItem getItem(int position) {
        if (this.items.isEmpty() || position >= this.items.size())
            return null;
        return this.items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Runs only until itemWidth is set, and columns must be positive before then because it is
        // the divisor. For a parent 1003 px wide with 4 columns: itemWidth is 250 and the
        // remainder is 3, so 1 px is added to the left padding and 2 px to the right, which puts
        // the odd pixel on the right side.
        if (itemWidth <= 0) {
            itemWidth = parent.getMeasuredWidth() / columns;
            int remainWidth = parent.getMeasuredWidth() % columns;
            if (remainWidth > 0) {
                int leftPadding = remainWidth / 2;
                int rightPadding = leftPadding + (remainWidth % 2);
                parent.setPadding(
                        parent.getPaddingLeft() + leftPadding,
                        parent.getPaddingTop(),
                        parent.getPaddingRight() + rightPadding,
                        parent.getPaddingBottom());
            }
        }

        return null;

    }

    /**
     * Returns a color resource id, not a color value. The input is lower-cased and trimmed first,
     * so " TV " maps to the tv color and any unknown name maps to the default.
     */
    public final int categoryColor(final String category) {
        final String lc_category = category.toLowerCase().trim();
        switch (lc_category) {
            case "live":
                return R.color.color_category_live;
            case "tv":
                return R.color.color_category_tv;
            case "radio":
                return R.color.color_category_radio;
            case "magazine":
                return R.color.color_category_magazine;
            case "web":
                return R.color.color_category_web;
        }
        return R.color.color_category_default;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return size();
    }

    public final int size() {
        return this.items.size();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        this.context = null;
        this.inflater = null;
    }

    /**
     * ConcurrentHashMap's key iterator tolerates removals during the loop, so each key can be
     * removed while the loop walks the key set.
     */
    public final void clearPending() {
        if (pending.isEmpty()) return;
        for (Object pendingItemId : pending.keySet()) {
            pending.remove((Integer) pendingItemId);
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final Range range;

        public CategoryViewHolder(View v, Range range) {
            super(v);
            this.range = range;
        }

    }

}
