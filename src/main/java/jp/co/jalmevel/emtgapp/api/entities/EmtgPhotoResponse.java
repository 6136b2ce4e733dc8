package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One photo of new-app/v1/photo/list. Nothing in the app reads its fields.
 */
public class EmtgPhotoResponse {
}
