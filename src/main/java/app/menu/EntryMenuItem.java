/*
 * Menu cell tied to a named menu entry, or a spacer row with no entry.
 */
package app.menu;

import app.model.MenuEntries;

public final class EntryMenuItem extends MenuListItem {
    public MenuEntries.NamedMenuEntry menuInfo;

    /**
     * A null menuInfo gives an item with no label.
     */
    public EntryMenuItem(MenuEntries.NamedMenuEntry menuInfo, int targetId, MenuListAdapter.MenuItemType type, int heightCoef, float heightRatio) {
        // The label copies the name at construction, so changing menuInfo later leaves the label
        // as it was.
        super(menuInfo == null ? null : new MenuListItem.MenuItemLabel(menuInfo.name), targetId, type, heightCoef, heightRatio);
        this.menuInfo = menuInfo;
    }

    /**
     * Spacer row with targetId 0, which no click handler acts on. It uses the padding layout and
     * spans both columns.
     */
    public EntryMenuItem(float paddingTopRatio) {
        // menuInfo stays null here.
        super(null, 0, MenuListAdapter.MenuItemType.MENU_PADDING_LAYOUT, 2, paddingTopRatio);
    }
}
