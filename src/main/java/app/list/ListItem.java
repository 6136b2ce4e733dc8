package app.list;

/**
 * A row of a CategoryAdapter list.
 */
public class ListItem {
}
