/*
 * Gson model of one menu entry. The flags stay Strings, so a test such as type.equals("3") must
 * compare text, and an absent flag is null. order is an int and defaults to 0 when missing, so
 * such entries sort before positive orders.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of new-app/v4/menu/index. The flags official, hidden, area and type are strings
 * ("1", "2", "3"): type "1" menu, "2" sub item, "3" banner; area "1" top, "3" bottom. order sorts
 * entries within a group.
 */
public class MenuFCResponse {
    public String name;
    public String url;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("is_new")
    public boolean isNew;
    public String date;
    @SerializedName("show_first_icon")
    public boolean showFirstIcon;
    @SerializedName("show_second_icon")
    public boolean showSecondIcon;
    public String official;
    public String hidden;
    public String area;
    public String type;
    /**
     * A plain int sort key; equal values keep whatever order the sort leaves them in.
     */
    public int order;
}
