/*
 * Runnable step that begins the bottom menu's opening, chosen by kind. Kind 0 prepares the mask
 * and the items, and kinds 1 to 6 each set the visibility of one button. Values outside 0 to 6 do
 * nothing.
 */
package menu;

import android.view.View;

import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

/**
 * Bottom-menu animation step; kind 0 starts the opening, the others show or hide one button.
 */
public final class MenuStartAction implements Runnable {
    public final BottomMenu menu;
    public final int kind;

    public MenuStartAction(BottomMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // the mask starts to fade in: show it and spread the items
                menu.mask.setVisibility(View.VISIBLE);
                // The mask is made visible first, so the items spread over a mask that is already
                // shown.
                menu.animateMenuItems();
                break;
            case 1:
                menu.scheduleButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                menu.fcButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                menu.arButton.setVisibility(View.VISIBLE);
                break;
            case 4:
                menu.fcButton.setVisibility(View.INVISIBLE);
                break;
            case 5:
                // Kinds 5 and 6 are the two opposite settings of the close button.
                menu.closeButton.setVisibility(View.VISIBLE);
                break;
            case 6:
                menu.closeButton.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
