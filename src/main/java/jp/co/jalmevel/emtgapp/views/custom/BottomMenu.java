/*
 * Custom bottom navigation bar with a main button that opens a menu of six item buttons (home,
 * official, fc, ticket, schedule, ar) over a fading mask, plus a close button. On first layout
 * measureButtons records each button's on-screen position and collapses everything onto the main
 * button; opening and closing then animate between these recorded spots. Clicks are disabled while
 * animating; onMenuOpened and onMenuClosed restore them and set menuOpen. Item clicks select a tab
 * through the tab listener and record the item in a short history stack, which onBackPressed
 * unwinds by replaying the previous item's click.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.twicejapan.sp.R;

import java.util.Stack;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import main.BottomMenuListener;

import menu.BottomMenuItem;
import menu.MenuAnimEnd;
import menu.MenuAnimStart;
import menu.MenuStartAction;

import navigation.BackHandler;

import app.actions.ActionDispatcher;

public class BottomMenu extends FrameLayout implements
        View.OnClickListener,
        BackHandler {

    public static final int INIT_FLAG = 0;

    /**
     * The item last selected; setItem compares against it to decide whether to force selection.
     * Starts as HOME.
     */
    public BottomMenuItem currentItem;

    /**
     * Must be a BottomMenuListener, since onClick casts it to reach its activity.
     */
    public MenuListener menuListener;

    /**
     * Must be an ActionDispatcher and set before any item click, since setItem casts it and calls
     * selectTab on it.
     */
    public TabSelectedListener tabListener;

    /**
     * True while the menu is open; in this class only onMenuOpened and onMenuClosed change it.
     */
    public boolean menuOpen;

    /**
     * Set at the end of measureButtons so that onLayout measures only once.
     */
    public boolean initialized;

    /**
     * Never holds more than two entries; the bottom is the last root item clicked unless back
     * emptied the stack first, and ticket clicks are never pushed. For example home, schedule, ar
     * leaves [home, ar].
     */
    public Stack<View> history = new Stack<>();

    /**
     * onBackPressed clears this before replaying a click, so that click's pushHistory records
     * nothing.
     */
    public boolean recordHistory = true;

    public boolean changed;

    public View mainButton;
    public View closeButton;
    public View mask;
    public View fcButton;
    public View ticketButton;
    public View homeButton;
    public View officialButton;
    public View scheduleButton;
    public View arButton;

    /**
     * Screen coordinates as {x, y}, filled once by measureButtons; the animations read them, so
     * they are null until the first layout.
     */
    public int[] mainPos;
    public int[] closePos;
    public int[] homePos;
    public int[] officialPos;
    public int[] fcPos;
    public int[] ticketPos;
    public int[] schedulePos;
    public int[] arPos;
    public float mainScale;
    public float closeScale;
    public float subScale;
    public int mainOffset;
    public int subOffset;

    public interface MenuListener {
    }

    public interface TabSelectedListener {
    }

    /**
     * Inflates bottom_menu into this view, wires all eight buttons to onClick, and starts with
     * HOME selected and as the only history entry; positions stay unknown until the first layout.
     */
    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.bottom_menu, this, true);

        mainButton = findViewById(R.id.menu_main);
        closeButton = findViewById(R.id.menu_close);
        mask = findViewById(R.id.mask);
        fcButton = findViewById(R.id.menu_fc);
        ticketButton = findViewById(R.id.menu_ticket);
        homeButton = findViewById(R.id.menu_home);
        officialButton = findViewById(R.id.menu_official);
        scheduleButton = findViewById(R.id.menu_schedule);
        arButton = findViewById(R.id.menu_ar);

        mainButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        fcButton.setOnClickListener(this);
        ticketButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        officialButton.setOnClickListener(this);
        scheduleButton.setOnClickListener(this);
        arButton.setOnClickListener(this);
        currentItem = BottomMenuItem.HOME;
        pushHistory(homeButton);
    }

    /**
     * Dispatches on the clicked view's id. Item buttons select their tab, collapse the menu if it
     * is open and record history; ticket skips history and hides the whole bar, while the other
     * cases leave it visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_main:
                // Calls MainActivity.hideCoachView on the listener's activity on every main press,
                // even when the menu is already open.
                if (menuListener != null) {
                    MainActivity.hideCoachView(((BottomMenuListener) menuListener).activity);
                }
                // Already open: nothing is animated and the press only keeps the bar visible.
                if (menuOpen) {
                    setVisibility(View.VISIBLE);
                    return;
                }
                // Clicks are turned off before any animation starts; onMenuOpened or onMenuClosed
                // turns them back on.
                setItemClickable(false);
                animateMenuToggle();
                // The mask fade-in runs 700 ms, while the main and close swap runs 200 ms.
                mask.animate()
                        .alpha(1)
                        .setDuration(700)
                        .withStartAction(new MenuStartAction(this, 0))
                        .withEndAction(new MenuAnimStart(this, 0))
                        .start();
                setVisibility(View.VISIBLE);
                return;
            case R.id.menu_home:
                setItem(BottomMenuItem.HOME);
                collapseMenu();
                pushHistory(homeButton);
                setVisibility(View.VISIBLE);
                return;
            case R.id.menu_close:
                collapseMenu();
                setVisibility(View.VISIBLE);
                return;
            case R.id.menu_schedule:
                setItem(BottomMenuItem.SCHEDULE);
                collapseMenu();
                pushHistory(scheduleButton);
                setVisibility(View.VISIBLE);
                return;
            case R.id.menu_ticket:
                setItem(BottomMenuItem.TICKET);
                collapseMenu();
                setVisibility(View.GONE);
                return;
            case R.id.menu_fc:
                setItem(BottomMenuItem.FC);
                collapseMenu();
                pushHistory(fcButton);
                setVisibility(View.VISIBLE);
                return;
            case R.id.menu_ar:
                setItem(BottomMenuItem.AR);
                collapseMenu();
                pushHistory(arButton);
                setVisibility(View.VISIBLE);
                return;
            case R.id.menu_official:
                setItem(BottomMenuItem.OFFICIAL);
                collapseMenu();
                pushHistory(officialButton);
                setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Ticket is always selected with force true and leaves currentItem and changed as they are.
     * Other items force selection when changed is set or the item differs from currentItem;
     * tapping SCHEDULE while on SCHEDULE with changed false passes false. currentItem is then
     * updated and changed cleared.
     */
    private void setItem(BottomMenuItem item) {
        if (item == BottomMenuItem.TICKET) {
            ((ActionDispatcher) tabListener).selectTab(item, true);
        } else {
            boolean force;
            if (changed || !currentItem.equals(item)) {
                force = true;
            } else {
                force = false;
            }
            currentItem = item;
            ((ActionDispatcher) tabListener).selectTab(item, force);
            setChanged(false);
        }
    }

    /**
     * Main and close are switched along with the six items, so no button reacts during an
     * animation.
     */
    private void setItemClickable(boolean enable) {
        mainButton.setClickable(enable);
        closeButton.setClickable(enable);
        homeButton.setClickable(enable);
        officialButton.setClickable(enable);
        fcButton.setClickable(enable);
        ticketButton.setClickable(enable);
        scheduleButton.setClickable(enable);
        arButton.setClickable(enable);
    }

    /**
     * Swaps main and close over 200 ms, choosing the direction from menuOpen, which this method
     * does not change. Opening moves main onto close's spot offset by mainOffset, so the centres
     * line up, shrinks it by closeScale and fades it out while close grows to scale 1. Closing
     * reverses this, with main's y translation reset to 0.
     */
    public void animateMenuToggle() {
        if (!menuOpen) {
            mainButton.animate()
                    .x(closePos[0] - mainOffset)
                    .y(closePos[1] - mainOffset)
                    .scaleX(closeScale)
                    .scaleY(closeScale)
                    .alpha(0)
                    .setDuration(200)
                    .withEndAction(new MenuAnimEnd(this, 5))
                    .start();
            closeButton.animate()
                    .x(closePos[0])
                    .y(closePos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(200)
                    .withStartAction(new MenuStartAction(this, 5))
                    .withEndAction(new MenuAnimStart(this, 5))
                    .start();
            return;
        }
        mainButton.animate()
                .translationY(0)
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setDuration(200)
                .withStartAction(new MenuAnimEnd(this, 6))
                .start();
        closeButton.animate()
                .x(mainPos[0] + mainOffset)
                .y(mainPos[1] + mainOffset)
                .scaleX(mainScale)
                .scaleY(mainScale)
                .alpha(0)
                .setDuration(200)
                .withEndAction(new MenuStartAction(this, 6))
                .start();
    }

    /**
     * With menuOpen false, moves each of the six items from its collapsed spot to its recorded
     * position at full size over 500 ms. With menuOpen true, sends every item back onto the close
     * button's spot, scaled by subScale and faded out.
     */
    public void animateMenuItems() {
        if (!menuOpen) {
            homeButton.animate()
                    .x(homePos[0])
                    .y(homePos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500)
                    .withStartAction(new MenuAnimEnd(this, 1))
                    .start();
            officialButton.animate()
                    .x(officialPos[0])
                    .y(officialPos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500)
                    .withStartAction(new MenuAnimEnd(this, 2))
                    .start();
            fcButton.animate()
                    .x(fcPos[0])
                    .y(fcPos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500)
                    .withStartAction(new MenuStartAction(this, 2))
                    .start();
            ticketButton.animate()
                    .x(ticketPos[0])
                    .y(ticketPos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500)
                    .withStartAction(new MenuAnimStart(this, 2))
                    .start();
            scheduleButton.animate()
                    .x(schedulePos[0])
                    .y(schedulePos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500)
                    .withStartAction(new MenuAnimEnd(this, 3))
                    .start();
            arButton.animate()
                    .x(arPos[0])
                    .y(arPos[1])
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500)
                    .withStartAction(new MenuStartAction(this, 3))
                    .start();
            return;
        }
        homeButton.animate()
                .x(closePos[0] - subOffset)
                .y(closePos[1] - subOffset)
                .scaleX(subScale)
                .scaleY(subScale)
                .alpha(0)
                .setDuration(500)
                .withEndAction(new MenuAnimStart(this, 3))
                .start();
        officialButton.animate()
                .x(closePos[0] - subOffset)
                .y(closePos[1] - subOffset)
                .scaleX(subScale)
                .scaleY(subScale)
                .alpha(0)
                .setDuration(500)
                .withEndAction(new MenuAnimEnd(this, 4))
                .start();
        fcButton.animate()
                .x(closePos[0] - subOffset)
                .y(closePos[1] - subOffset)
                .scaleX(subScale)
                .scaleY(subScale)
                .alpha(0)
                .setDuration(500)
                .withEndAction(new MenuStartAction(this, 4))
                .start();
        ticketButton.animate()
                .x(closePos[0] - subOffset)
                .y(closePos[1] - subOffset)
                .scaleX(subScale)
                .scaleY(subScale)
                .alpha(0)
                .setDuration(500)
                .withEndAction(new MenuAnimStart(this, 4))
                .start();
        scheduleButton.animate()
                .x(closePos[0] - subOffset)
                .y(closePos[1] - subOffset)
                .scaleX(subScale)
                .scaleY(subScale)
                .alpha(0)
                .setDuration(500)
                .withEndAction(new MenuStartAction(this, 1))
                .start();
        arButton.animate()
                .x(closePos[0] - subOffset)
                .y(closePos[1] - subOffset)
                .scaleX(subScale)
                .scaleY(subScale)
                .alpha(0)
                .setDuration(500)
                .withEndAction(new MenuAnimStart(this, 1))
                .start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first layout gives the buttons their open spots; the menu then starts closed.
        if (!initialized) {
            measureButtons();
        }
    }

    /**
     * Must run after layout, since getLocationOnScreen needs placed views. Records each button's
     * open position, then puts close and the six items into the collapsed state without a set
     * duration, and marks the menu initialized.
     */
    public void measureButtons() {
        Resources res = getContext().getResources();
        // Example with main 60 px, close 40 px and sub 30 px: mainScale 1.5, closeScale about
        // 0.667, subScale about 1.333, mainOffset 10, subOffset -5. Integer division rounds odd
        // differences toward zero, so 61 and 40 give 10.
        this.mainScale = (float) res.getDimensionPixelSize(R.dimen.menu_bottom_main_size) / (float) res.getDimensionPixelSize(R.dimen.menu_bottom_close_size);
        this.closeScale = 1.0f / mainScale;
        this.subScale = (float) res.getDimensionPixelSize(R.dimen.menu_bottom_close_size) / (float) res.getDimensionPixelSize(R.dimen.menu_bottom_sub_size);
        this.mainOffset = (res.getDimensionPixelSize(R.dimen.menu_bottom_main_size) - res.getDimensionPixelSize(R.dimen.menu_bottom_close_size)) / 2;
        this.subOffset = (res.getDimensionPixelSize(R.dimen.menu_bottom_sub_size) - res.getDimensionPixelSize(R.dimen.menu_bottom_close_size)) / 2;
        this.mainPos = new int[2];
        this.closePos = new int[2];
        this.homePos = new int[2];
        this.officialPos = new int[2];
        this.fcPos = new int[2];
        this.ticketPos = new int[2];
        this.schedulePos = new int[2];
        this.arPos = new int[2];
        this.mainButton.getLocationOnScreen(this.mainPos);
        this.closeButton.getLocationOnScreen(this.closePos);
        this.homeButton.getLocationOnScreen(this.homePos);
        this.officialButton.getLocationOnScreen(this.officialPos);
        this.fcButton.getLocationOnScreen(this.fcPos);
        this.ticketButton.getLocationOnScreen(this.ticketPos);
        this.scheduleButton.getLocationOnScreen(this.schedulePos);
        this.arButton.getLocationOnScreen(this.arPos);
        this.mask.animate().alpha(0).start();
        // Close starts on top of the main button, scaled to main's size and invisible, matching a
        // closed menu.
        this.closeButton.animate()
                .x((float) (this.mainPos[0] + this.mainOffset))
                .y((float) (this.mainPos[1] + this.mainOffset))
                .scaleX(this.mainScale)
                .scaleY(this.mainScale)
                .alpha(0)
                .start();
        this.homeButton.animate()
                .x((float) (this.closePos[0] - this.subOffset))
                .y((float) (this.closePos[1] - this.subOffset))
                .scaleX(this.subScale)
                .scaleY(this.subScale)
                .alpha(0)
                .start();
        this.officialButton.animate()
                .x((float) (this.closePos[0] - this.subOffset))
                .y((float) (this.closePos[1] - this.subOffset))
                .scaleX(this.subScale)
                .scaleY(this.subScale)
                .alpha(0)
                .start();
        this.fcButton.animate()
                .x((float) (this.closePos[0] - this.subOffset))
                .y((float) (this.closePos[1] - this.subOffset))
                .scaleX(this.subScale)
                .scaleY(this.subScale)
                .alpha(0)
                .start();
        this.ticketButton.animate()
                .x((float) (this.closePos[0] - this.subOffset))
                .y((float) (this.closePos[1] - this.subOffset))
                .scaleX(this.subScale)
                .scaleY(this.subScale)
                .alpha(0)
                .start();
        this.scheduleButton.animate()
                .x((float) (this.closePos[0] - this.subOffset))
                .y((float) (this.closePos[1] - this.subOffset))
                .scaleX(this.subScale)
                .scaleY(this.subScale)
                .alpha(0)
                .start();
        this.arButton.animate()
                .x((float) (this.closePos[0] - this.subOffset))
                .y((float) (this.closePos[1] - this.subOffset))
                .scaleX(this.subScale)
                .scaleY(this.subScale)
                .alpha(0)
                .start();
        this.initialized = true;
    }

    /**
     * A root item clears history, and repeating the top entry adds nothing. Otherwise, with two
     * entries, the top one is replaced. A non-root view on an empty history is pushed as its only
     * entry.
     */
    public void pushHistory(View view) {
        if (recordHistory) {
            if (view == homeButton || view == officialButton || view == fcButton) {
                history.clear();
            } else if (!history.isEmpty() && view == history.peek()) {
                return;
            } else {
                // With [home, schedule], clicking ar pops schedule and pushes ar, giving [home,
                // ar].
                if (history.size() >= 2) {
                    history.pop();
                }
            }
            history.push(view);
            return;
        }
        // Skipping re-enables recording, so each onBackPressed suppresses exactly one push.
        recordHistory = true;
    }

    /**
     * Does nothing when the menu is closed, so an item click on a closed menu only selects and
     * records. Otherwise it disables clicks, sends the items back and fades the mask out over 700
     * ms.
     */
    public void collapseMenu() {
        if (menuOpen) {
            setItemClickable(false);
            animateMenuItems();
            mask.animate()
                    .alpha(0)
                    .setDuration(700)
                    .withEndAction(new MenuAnimEnd(this, 0))
                    .start();
        }
    }

    /**
     * Returns true only when an entry lies below the popped one: [home, schedule] becomes [home]
     * and reselects HOME, while [home] alone becomes empty and returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (!history.isEmpty()) {
            history.pop();
            if (!history.isEmpty()) {
                recordHistory = false;
                onClick(history.peek());
                return true;
            }
        }
        return false;
    }

    /**
     * Counterpart of the click disabling in onClick and collapseMenu; INVISIBLE hides the mask but
     * keeps its layout space.
     */
    public static void onMenuClosed(BottomMenu menu) {
        menu.mask.setVisibility(View.INVISIBLE);
        menu.setItemClickable(true);
        menu.menuOpen = false;
    }

    /**
     * Unlike onMenuClosed, leaves the mask's visibility as it is.
     */
    public static void onMenuOpened(BottomMenu menu) {
        menu.setItemClickable(true);
        menu.menuOpen = true;
    }

    /**
     * Updates the item without calling the tab listener, so the next click on that same item is
     * not forced unless changed is set.
     */
    public void setCurrentItem(BottomMenuItem item) {
        currentItem = item;
    }

    public void setMenuListener(MenuListener listener) {
        menuListener = listener;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        tabListener = listener;
    }

    /**
     * Setting true makes the next non-ticket setItem force selection even for the current item;
     * setItem then clears it.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
