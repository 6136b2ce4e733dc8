package app.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import app.list.ListItem;

/**
 * The grid has two columns, so a span of 2 fills a row. Items other than EntryMenuItem take one
 * column.
 */
public final class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MenuFragment fragment;
    public final boolean isMainGrid;

    public MenuSpanSizeLookup(MenuFragment fragment, boolean isMainGrid) {
        this.fragment = fragment;
        this.isMainGrid = isMainGrid;
    }

    @Override
    public int getSpanSize(int position) {
        ListItem item = (isMainGrid ? this.fragment.mainMenuAdapter : this.fragment.subMenuAdapter).getItem(position);

        if (item instanceof EntryMenuItem) {
            return ((EntryMenuItem) item).heightUnits;
        }
        return 1;
    }
}
