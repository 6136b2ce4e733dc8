// Stands in for androidx.viewpager.widget.ViewPager: the current page and its neighbours, page listeners and swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    PagerAdapter adapter;
    int current, pageMargin, dragOffset;
    /** Positions and key objects of the pages that exist, current-1 to current+1 at most. */
    final ArrayList<Integer> positions = new ArrayList<>();
    final ArrayList<Object> objects = new ArrayList<>();
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            current = Math.max(0, Math.min(current, adapter.getCount() - 1));
            populate();
        }
    };
    final int touchSlop;
    float downX;
    boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (Object object : objects) this.adapter.destroyItem(this, object);
            this.adapter.finishUpdate();
            positions.clear();
            objects.clear();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    /** Ignored while there is no adapter or no page. */
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 0) return;
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != current;
        current = item;
        dragOffset = 0;
        populate();
        if (changed) for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(item, 0f);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setPageMargin(int margin) {
        pageMargin = margin;
        requestLayout();
    }

    /** Destroys the pages away from the current one and instantiates its missing neighbours. */
    void populate() {
        int count = adapter.getCount();
        int first = count == 0 ? 0 : Math.max(0, current - 1), last = count == 0 ? -1 : Math.min(count - 1, current + 1);
        for (int i = positions.size() - 1; i >= 0; i--) {
            if (positions.get(i) < first || positions.get(i) > last) {
                adapter.destroyItem(this, objects.remove(i));
                positions.remove(i);
            }
        }
        for (int p = first; p <= last; p++) {
            if (!positions.contains(p)) {
                positions.add(p);
                objects.add(adapter.instantiateItem(this, p));
            }
        }
        adapter.finishUpdate();
        requestLayout();
    }

    /** The position of the page that child shows, or null. */
    Integer positionOf(View child) {
        for (int i = 0; i < objects.size(); i++) {
            if (adapter.isViewFromObject(child, objects.get(i))) return positions.get(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Offsets are taken from the current page, as page * width would overflow with huge counts.
        int step = r - l - getPaddingLeft() - getPaddingRight() + pageMargin;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Integer position = adapter == null ? null : positionOf(child);
            int left = getPaddingLeft() + dragOffset + (position == null ? 0 : (position - current) * step);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(e.getX());
        }
        return dragging;
    }

    void startDrag(float x) {
        if (adapter != null && adapter.getCount() > 1 && Math.abs(x - downX) > touchSlop) {
            dragging = true;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (adapter == null) return false;
        int width = getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDrag(e.getX());
                if (dragging) {
                    // No dragging past the first or the last page.
                    int max = current > 0 ? width : 0, min = current < adapter.getCount() - 1 ? -width : 0;
                    dragOffset = Math.max(min, Math.min(max, Math.round(e.getX() - downX)));
                    requestLayout();
                    float fraction = width == 0 ? 0 : (float) -dragOffset / width;
                    int left = fraction < 0 ? current - 1 : current;
                    for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(left, fraction < 0 ? 1 + fraction : fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    int target = dragOffset < -width / 3 ? current + 1 : dragOffset > width / 3 ? current - 1 : current;
                    dragOffset = 0;
                    dragging = false;
                    setCurrentItem(target);
                    requestLayout();
                    for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
                return true;
        }
        return super.onTouchEvent(e);
    }

    public interface OnPageChangeListener {
        /** The page at the left edge and how far the next one has come in. */
        void onPageScrolled(int position, float positionOffset);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
