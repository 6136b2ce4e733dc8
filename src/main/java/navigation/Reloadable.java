/*
 * Every method defaults to doing nothing, so an implementer overrides only the load events it
 * cares about.
 */
package navigation;

import app.list.FilterDialog;

/**
 * A page that reloads when shown again and hears how its loads end.
 */
public interface Reloadable {
    default void refresh() {
    }

    default void onLoadError() {
    }

    default void onDataLoaded() {
    }

    default void onItemAction(FilterDialog.Item item, String id, String action) {
    }
}
