/*
 * Contract between the main activity and its screens. It holds the tab and transition enums and
 * the calls that show a fragment as a screen or an overlay and report shown, hidden, version and
 * point events.
 */
package navigation;

import androidx.fragment.app.Fragment;

import app.model.VersionInfo;

import menu.BottomMenuItem;

/**
 * Navigation contract of the main activity.
 */
public interface MainNavigator {
    /** Tabs; id is what the saved state keeps, menuItem the bottom-menu item shown for the tab. */
    enum Tab {
        HOME(0, BottomMenuItem.HOME),
        SCHEDULE(1, BottomMenuItem.SCHEDULE),
        OFFICIAL(2, BottomMenuItem.OFFICIAL),
        FC(3, BottomMenuItem.FC),
        TICKET(4, BottomMenuItem.TICKET),
        AR(5, BottomMenuItem.AR),
        /**
         * INVALID has id -1, outside the saved ids 0 to 5, and falls back to the HOME menu item.
         */
        INVALID(-1, BottomMenuItem.HOME);

        public final int id;
        public final BottomMenuItem menuItem;

        Tab(int id, BottomMenuItem menuItem) {
            this.id = id;
            this.menuItem = menuItem;
        }
    }

    /** By ordinal: none, slide from the right, from the bottom, right over left, fade. */
    enum TransitionType {
        /**
         * Types are read by ordinal, NONE as 0 up to FADE as 4, so reordering them changes what a
         * stored number means.
         */
        NONE,
        SLIDE_RIGHT,
        SLIDE_BOTTOM,
        SLIDE_LEFT,
        FADE,
    }

    void showScreen(Fragment fragment, TransitionType type);

    void showOverlay(Fragment fragment, TransitionType type);

    void onFragmentShown();

    void onFragmentHidden();

    void onVersionInfo(VersionInfo info);

    void onPointAdded();

    void hideNavigation();
}
