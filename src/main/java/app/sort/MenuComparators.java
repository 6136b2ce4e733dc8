/*
 * Comparators that sort FC menu entries by ascending order value; both constants compare the same
 * field, so they give identical results.
 */
package app.sort;

import java.util.Comparator;

import app.model.MenuEntries;

/**
 * Orders FC menu entries by their display order.
 */
public final class MenuComparators {
    public static final Comparator<MenuEntries.NamedMenuEntry> TOP_OFFICIAL_ORDER = Comparator.comparingInt(entry -> entry.order);
    public static final Comparator<MenuEntries.NamedMenuEntry> TOP_SUB_ORDER = Comparator.comparingInt(entry -> entry.order);
}
