/*
 * Converts the FC menu API rows into NamedMenuEntry values, with null flags turned into empty
 * strings, and picks banners out of them. getMainBanners and getSubBanners share one filter that
 * keeps entries in API order and differ only in the area value they ask for.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.MenuFCResponse;

/**
 * The FC menu entries in API order. Banners are the visible entries of type "3": area "1" feeds
 * the main pager, area "3" the sub pager (the grids take types "1" and "2").
 */
public final class MenuEntries {
    public final List<NamedMenuEntry> entries;

    public MenuEntries(List<MenuFCResponse> list) {
        // A null list leaves entries null, and banners() then treats it as having no entries.
        if (list == null) {
            entries = null;
            return;
        }
        entries = new ArrayList<>();
        for (MenuFCResponse response : list) {
            // Null rows are skipped, so entries can be shorter than the API list.
            if (response != null) {
                entries.add(new NamedMenuEntry(response));
            }
        }
    }

    public List getMainBanners() {
        return banners("1");
    }

    public List getSubBanners() {
        return banners("3");
    }

    /**
     * Builds a new list on each call. For example, an entry with type "3", hidden "" and area "1"
     * is a main banner, while the same entry with hidden "1" is in neither list.
     */
    private ArrayList<NamedMenuEntry> banners(String area) {
        ArrayList<NamedMenuEntry> banners = new ArrayList<>();
        if (entries != null) {
            for (NamedMenuEntry entry : entries) {
                if (entry.type.equals("3") && !entry.hidden.equals("1") && entry.area.equals(area)) {
                    banners.add(entry);
                }
            }
        }
        return banners;
    }

    /**
     * One entry with its flags as non-null strings ("" when the API leaves one out).
     */
    public static final class NamedMenuEntry {
        public final String name;
        public final String url;
        public final Object imageUrl;
        public final String categoryName;
        public final boolean isNew;
        public final String date;
        public final boolean showFirstIcon;
        public final boolean showSecondIcon;
        public final String official;
        public final String hidden;
        public final String area;
        public final String type;
        public final int order;

        public NamedMenuEntry(MenuFCResponse response) {
            name = response.name;
            url = response.url;
            imageUrl = response.imageUrl;
            categoryName = response.categoryName;
            isNew = response.isNew;
            date = response.date;
            showFirstIcon = response.showFirstIcon;
            showSecondIcon = response.showSecondIcon;
            // Defaulting these four to "" lets banners() call equals on them without a null check;
            // name, url and the other strings stay null when the API omits them.
            official = response.official == null ? "" : response.official;
            hidden = response.hidden == null ? "" : response.hidden;
            area = response.area == null ? "" : response.area;
            type = response.type == null ? "" : response.type;
            order = response.order;
        }
    }
}
