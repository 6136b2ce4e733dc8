/*
 * Process-wide page cache shared through getInstance. put stores each fetched page, callers check
 * hasPage before getPage, and invalidate drops every page of a key so the next request starts
 * over.
 */
package app.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of fetched list pages. Each key (a news category, or a month with its category
 * ids) holds its pages in request order, page 1 first.
 */
public final class ScheduleRepository {
    private static final ScheduleRepository INSTANCE = new ScheduleRepository();

    public final ArrayList topItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public final Map<String, List<List>> cache = new HashMap<>();

    public static ScheduleRepository getInstance() {
        return INSTANCE;
    }

    public static String buildKey(String month, List<String> categoryIds) {
        // The list part comes from the list's toString, so a month m with ids "1" and "2" in an
        // ArrayList gives "m/[1, 2]"; the same ids in another order make a different key.
        return month + "/" + categoryIds;
    }

    public void invalidate(String key) {
        cache.remove(key);
    }

    /** Whether page (1-based) is among the cached pages; limit is the page size asked for. */
    public boolean hasPage(List cached, String page, String limit) {
        // Only the number of held pages counts. With two pages held, "1" and "2" are found and "3"
        // is not; a non-numeric page throws NumberFormatException.
        return cached != null && cached.size() >= Integer.parseInt(page);
    }

    public Object getPage(String key, String page, String limit) {
        // Page "2" reads index 1. Call hasPage first, since a missing key or page throws.
        return cache.get(key).get(Integer.parseInt(page) - 1);
    }

    /** Adds a fetched page after the ones held; a page served from the cache is not added again. */
    public void put(String key, List page) {
        List<List> pages = cache.get(key);
        if (pages == null) {
            pages = new ArrayList<>();
            cache.put(key, pages);
        }
        for (List held : pages) {
            // The check is by identity, so an equal but newly fetched list is still appended.
            if (held == page) {
                return;
            }
        }
        pages.add(page);
    }
}
