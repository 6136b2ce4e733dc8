/*
 * Gson model of one news or schedule row. Fields without @SerializedName match JSON keys of the
 * same name. Any key absent from a row leaves that field null.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One news or schedule row of new-app/{v}/news/list (also the live and ticket lists). category is
 * the kind shown on news rows (live, tv, radio, magazine, web); category_name the schedule label.
 */
public class EmtgNewsResponse {
    public String id;
    public String title;
    public String text;
    @SerializedName("image_url")
    public String imageUrl;
    public String url;
    /**
     * Free text from the server, compared as a string; no set of values is enforced here.
     */
    public String category;
    @SerializedName("category_name")
    public String categoryName;
    public String date;
    public String tag;
}
