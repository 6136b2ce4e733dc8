/*
 * All four callbacks default to no action, so an implementing tab root overrides only those it
 * needs, such as visibility changes.
 */
package navigation;

import app.list.FilterDialog;

/**
 * A tab root told about its visibility, a return to it, and filter actions.
 */
public interface ScheduleFilterView {
    default void onVisibilityChanged(boolean visible) {
    }

    default void onReturnToRoot() {
    }

    default void onStateChanged(boolean state) {
    }

    default void onItemAction(FilterDialog.Item item, String id, String action) {
    }
}
