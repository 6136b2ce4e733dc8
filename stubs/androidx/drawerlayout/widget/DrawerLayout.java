// Stands in for androidx.drawerlayout.widget.DrawerLayout: start/end gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int STATE_IDLE = 0;
    /** How long a drawer takes to slide shut. */
    static final long CLOSE_MILLIS = 250;

    final ArrayList<DrawerListener> listeners = new ArrayList<>();
    int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The side of a drawer child (Gravity.LEFT or RIGHT), 0 for the content. */
    int sideOf(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    boolean isDrawer(View child) {
        return sideOf(((LayoutParams) child.getLayoutParams()).gravity) != 0;
    }

    /** The drawer on that side (Gravity.START, END, LEFT or RIGHT), or null. */
    View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && sideOf(((LayoutParams) child.getLayoutParams()).gravity) == sideOf(gravity)) return child;
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(INVISIBLE);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer on that side unless the drawers are locked closed. */
    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // Lock mode blocks this call here, unlike the library, where openDrawer still opens a
        // locked drawer; the drawer also appears at once, without a slide animation.
        if (drawer == null || lockMode == LOCK_MODE_LOCKED_CLOSED || drawer.getVisibility() == VISIBLE) return;
        drawer.setVisibility(VISIBLE);
        // Listeners hear all three callbacks at once, with the state always STATE_IDLE; the
        // library reports dragging and settling states and slide offsets as the drawer moves.
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerSlide(drawer, 1f);
            l.onDrawerOpened(drawer);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    /** Hides the open drawers; the listeners hear of it on the main looper once the close animation would end. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            if (!isDrawer(drawer) || drawer.getVisibility() != VISIBLE) continue;
            drawer.setVisibility(INVISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                for (DrawerListener l : new ArrayList<>(listeners)) {
                    l.onDrawerSlide(drawer, 0f);
                    l.onDrawerClosed(drawer);
                    l.onDrawerStateChanged(STATE_IDLE);
                }
            }, CLOSE_MILLIS);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) closeDrawers();
    }

    /** A touch outside an open drawer closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // No edge swipe opens a drawer here, unlike the library.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == VISIBLE && (e.getX() < child.getLeft() || e.getX() >= child.getRight())) {
                    closeDrawers();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
