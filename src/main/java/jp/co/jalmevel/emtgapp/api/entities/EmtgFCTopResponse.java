package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One entry of new-app/v1/fc-top/list. Nothing in the app reads its fields.
 */
public class EmtgFCTopResponse {
}
