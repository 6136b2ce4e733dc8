/*
 * Comparators that sort FC menu entries by ascending order value. Both constants compare the same
 * field, and List.sort is stable, so ties keep API order.
 */
package app.order;

import java.util.Comparator;

import app.model.MenuEntries;

/**
 * Orders FC menu entries by their display order.
 */
public final class EntryComparators {
    public static final Comparator<MenuEntries.NamedMenuEntry> BOTTOM_OFFICIAL_ORDER = Comparator.comparingInt(entry -> entry.order);
    public static final Comparator<MenuEntries.NamedMenuEntry> BOTTOM_MENU_ORDER = Comparator.comparingInt(entry -> entry.order);
}
