/*
 * Runnable step for the bottom menu's opening, chosen by kind. Kind 0 calls
 * BottomMenu.onMenuOpened, and kinds 1 to 4 and 6 each set the visibility of one button. Kind 5,
 * and any value outside these, matches no case and changes nothing.
 */
package menu;

import android.view.View;

import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

/**
 * Bottom-menu animation step; kind 0 ends the opening, the others show or hide one button.
 */
public final class MenuAnimStart implements Runnable {
    public final BottomMenu menu;
    public final int kind;

    public MenuAnimStart(BottomMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kind 0 touches no view here; all its effect comes from onMenuOpened.
                BottomMenu.onMenuOpened(menu);
                break;
            case 1:
                menu.arButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                menu.ticketButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                menu.homeButton.setVisibility(View.INVISIBLE);
                break;
            case 4:
                menu.ticketButton.setVisibility(View.INVISIBLE);
                break;
            case 6:
                menu.mainButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
