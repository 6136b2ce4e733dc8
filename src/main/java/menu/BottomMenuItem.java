/*
 * Each item pairs with the view id of its menu button. The order of declaration sets the ordinals
 * that toTab relies on, so reordering the items changes that mapping.
 */
package menu;

import com.twicejapan.sp.R;

/**
 * Bottom-menu items; MainActivity.toTab maps them by ordinal.
 */
public enum BottomMenuItem {
    FC(R.id.menu_fc),
    TICKET(R.id.menu_ticket),
    HOME(R.id.menu_home),
    OFFICIAL(R.id.menu_official),
    SCHEDULE(R.id.menu_schedule),
    AR(R.id.menu_ar);

    public final int viewId;

    BottomMenuItem(int viewId) {
        this.viewId = viewId;
    }
}
