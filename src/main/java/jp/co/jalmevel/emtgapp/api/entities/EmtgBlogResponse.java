package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One blog entry of new-app/v1/blog/list and wpblog/list. Nothing in the app reads its fields.
 */
public class EmtgBlogResponse {
}
