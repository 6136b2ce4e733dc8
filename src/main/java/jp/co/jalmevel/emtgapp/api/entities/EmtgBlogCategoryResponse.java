package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One blog category of new-app/v1/blog/category. Nothing in the app reads its fields.
 */
public class EmtgBlogCategoryResponse {
}
