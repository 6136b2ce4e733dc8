package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One track of common/v1/spotify/track. Nothing in the app reads its fields.
 */
public class SpotifyTrackResponse {
}
