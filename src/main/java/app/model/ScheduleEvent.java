/*
 * Immutable value for one news or schedule row, built by MenuEntry from an API row.
 */
package app.model;

/**
 * One news or schedule row as the lists show it. The text, the sixth value and the tag are taken
 * but not kept: no screen reads them.
 */
public final class ScheduleEvent {
    public final String id;
    public final String title;
    public final String categoryName;
    public final Object imageUrl;
    public final String url;
    public final String category;
    public final String date;

    /**
     * The ten values are positional and MenuEntry passes "" as the sixth, so swapping two String
     * arguments still compiles but fills the wrong fields.
     */
    public ScheduleEvent(String id, String title, String text, String categoryName, Object imageUrl, String extra,
                         String url, String category, String date, String tag) {
        this.id = id;
        this.title = title;
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.url = url;
        this.category = category;
        this.date = date;
    }
}
