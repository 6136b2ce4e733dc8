package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One movie of new-app/{v}/movie/list. Nothing in the app reads its fields.
 */
public class EmtgMovieResponse {
}
