/*
 * Groups home-screen rows from the API into per-section lists of items. The constructor walks the
 * list once, skips null rows and puts each row through section, which creates a section the first
 * time its number is used. Rows therefore keep their API order within a section. Readers call
 * section with a number. Any number, even one no row named, returns an empty section, and that
 * section then stays in the map.
 */
package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

/**
 * The home rows grouped by the section (1 to 7) each row names, in API order.
 */
public final class TopContent {
    /**
     * Keyed by the section number taken from each row. It is filled lazily by section, also for
     * numbers that are only read.
     */
    private final Map<Integer, Section> sections = new HashMap<>();

    public TopContent(List<EmtgTopResponse> list) {
        // A null list throws NullPointerException at the loop, because only the rows are
        // null-checked.
        for (EmtgTopResponse row : list) {
            if (row != null) {
                // For example, rows with sections 2, 1, 2 give section 2 two items in that order
                // and section 1 one item.
                section(row.section).items.add(new Section.Item(row));
            }
        }
    }

    /** The section with the given number; one with no rows has an empty list. */
    public Section section(int number) {
        Section section = sections.get(number);
        if (section == null) {
            section = new Section();
            sections.put(number, section);
        }
        return section;
    }

    public static final class Section {
        public final List<Item> items = new ArrayList<>();

        public static final class Item {
            public final String id;
            public final String title;
            public final String text;
            public final String imageUrl;
            public final String url;
            public final String linkUrl;
            public final String category;
            public final String date;
            public final String tag;
            public final int imageWidth;
            public final int imageHeight;
            public final boolean isNew;

            /**
             * Takes every field's value now, so the item keeps no reference to the response row.
             */
            public Item(EmtgTopResponse row) {
                id = row.id;
                title = row.title;
                text = row.text;
                imageUrl = row.imageUrl;
                url = row.url;
                linkUrl = row.linkUrl;
                category = row.category;
                date = row.date;
                tag = row.tag;
                imageWidth = row.imageWidth;
                imageHeight = row.imageHeight;
                isNew = row.isNew;
            }
        }
    }
}
