/*
 * Turns a page of news rows into ScheduleEvent values for a list screen, keeping the rows' order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

/**
 * One page of a news or schedule list, converted from the API rows.
 */
public final class MenuEntry {
    public final List<ScheduleEvent> events = new ArrayList<>();

    public MenuEntry(List list) {
        // The list must be non-null. Each row is cast to EmtgNewsResponse, so a row of another
        // type throws, while null rows are skipped.
        for (Object row : list) {
            EmtgNewsResponse news = (EmtgNewsResponse) row;
            if (news != null) {
                events.add(new ScheduleEvent(news.id, news.title, news.text, news.categoryName, news.imageUrl, "",
                        news.url, news.category, news.date, news.tag));
            }
        }
    }
}
