package jp.co.jalmevel.emtgapp.api.entities;

/**
 * Response of common/v1/push/regist. Nothing in the app reads its fields.
 */
public class RegistrationResponse {
}
