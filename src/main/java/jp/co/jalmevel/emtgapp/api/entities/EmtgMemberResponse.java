package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One entry of new-app/v2/fc-top/list. Nothing in the app reads its fields.
 */
public class EmtgMemberResponse {
}
