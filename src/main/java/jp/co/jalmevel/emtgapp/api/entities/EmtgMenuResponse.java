package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One entry of new-app/v2/menu/index, the app config list. Nothing in the app reads its fields.
 */
public class EmtgMenuResponse {
}
