package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One tweet of common/v1/tweet/range. Nothing in the app reads its fields.
 */
public class TweetResponse {
}
