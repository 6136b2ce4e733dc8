/*
 * Runnable step of the bottom-menu animations, chosen by kind. Kind 0 calls animateMenuToggle and
 * then BottomMenu.onMenuClosed. Kinds 1 to 7 each change the visibility of one button, or make the
 * main button clickable. A kind outside 0 to 7 matches no case and does nothing.
 */
package menu;

import android.view.View;

import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

/**
 * Bottom-menu animation step; kind 0 ends the closing, the others show or hide one button.
 */
public final class MenuAnimEnd implements Runnable {
    public final BottomMenu menu;
    public final int kind;

    public MenuAnimEnd(BottomMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // the mask has faded out: swap the close button back to the main button
                menu.animateMenuToggle();
                // Runs after animateMenuToggle has been started, so the toggle is already under
                // way when the closed state is reported.
                BottomMenu.onMenuClosed(menu);
                break;
            case 1:
                menu.homeButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                menu.officialButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                menu.scheduleButton.setVisibility(View.VISIBLE);
                break;
            case 4:
                menu.officialButton.setVisibility(View.INVISIBLE);
                break;
            case 5:
                menu.mainButton.setVisibility(View.INVISIBLE);
                break;
            case 6:
                menu.mainButton.setVisibility(View.VISIBLE);
                break;
            case 7:
                // The only kind that changes clickability instead of visibility.
                menu.mainButton.setClickable(true);
                break;
        }
    }
}
