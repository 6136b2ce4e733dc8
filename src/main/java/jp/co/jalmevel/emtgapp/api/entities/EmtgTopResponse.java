/*
 * Gson model of one home-list row. section routes the row to its home section. Absent ints decode
 * as 0 and absent booleans as false, so a missing size reads as 0 by 0.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One row of new-app/{v}/top/list. Each row names the home section (1 to 7) it belongs to.
 */
public class EmtgTopResponse {
    /**
     * A primitive int, so a row without section gets 0, which lies outside 1 to 7.
     */
    public int section;
    public String id;
    public String title;
    public String text;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("image_width")
    public int imageWidth;
    @SerializedName("image_height")
    public int imageHeight;
    public String url;
    @SerializedName("link_url")
    public String linkUrl;
    public String category;
    public String date;
    public String tag;
    @SerializedName("is_new")
    public boolean isNew;
    /**
     * Private and read through isLoggedIn. An absent is_login gives false.
     */
    @SerializedName("is_login")
    private boolean loggedIn;

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
