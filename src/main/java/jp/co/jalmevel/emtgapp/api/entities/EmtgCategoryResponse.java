/*
 * Gson model of one schedule category. Gson fills the private fields by reflection from the
 * snake_case keys. A key missing from the JSON leaves its getter returning null.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One schedule category of new-app/v3/news/category.
 */
public class EmtgCategoryResponse {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
