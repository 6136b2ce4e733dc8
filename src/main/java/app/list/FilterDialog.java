/*
 * Outer holder of the nested Item type, which declares no members.
 */
package app.list;

/**
 * Holds the type of an item chosen in a filter.
 */
public final class FilterDialog {

    public static final class Item {
    }
}
