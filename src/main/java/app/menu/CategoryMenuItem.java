/*
 * Menu cell built from a Category: the category's name becomes the label, and the Category itself
 * stays reachable for the thumbnail and new mark.
 */
package app.menu;

/**
 * A menu cell showing one category: its name, thumbnail and new mark.
 */
public final class CategoryMenuItem extends MenuListItem {
    public final Category category;

    public CategoryMenuItem(Category category, int targetId, MenuListAdapter.MenuItemType type, int units, float ratio) {
        // category.name is read before super runs, so a null category throws NullPointerException.
        super(new MenuItemLabel(category.name), targetId, type, units, ratio);
        this.category = category;
    }

    public static final class Category {
        public final String name;
        public final Object thumbnail;
        public final boolean isNew;

        public Category(String name, Object thumbnail, boolean isNew) {
            this.name = name;
            this.thumbnail = thumbnail;
            this.isNew = isNew;
        }
    }
}
