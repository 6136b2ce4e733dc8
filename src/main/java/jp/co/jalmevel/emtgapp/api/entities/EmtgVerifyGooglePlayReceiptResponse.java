package jp.co.jalmevel.emtgapp.api.entities;

/**
 * Response of the Google Play receipt check. Nothing in the app reads its fields.
 */
public class EmtgVerifyGooglePlayReceiptResponse {
}
