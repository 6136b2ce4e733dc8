/*
 * Holds one list row: its event (null for placeholder and padding rows), a list id and the
 * ViewType that picks its layout.
 */
package app.home;

import app.list.ListItem;
import app.model.ScheduleEvent;

public final class NewsItem extends ListItem {
    public ScheduleEvent news;
    public int id = 0;
    public NewsAdapter.ViewType type;

    public NewsItem(ScheduleEvent news, int id, NewsAdapter.ViewType defaultViewType) {
        this.news = news;
        this.id = id;
        this.type = defaultViewType;
    }
}
