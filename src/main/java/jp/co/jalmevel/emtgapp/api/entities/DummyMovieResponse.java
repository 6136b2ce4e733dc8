package jp.co.jalmevel.emtgapp.api.entities;

/**
 * Response of new-app/v0/movie-player/player-string. Nothing in the app reads its fields.
 */
public class DummyMovieResponse {
}
