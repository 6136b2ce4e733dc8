package jp.co.jalmevel.emtgapp.api.entities;

/**
 * Response of common/v1/area-weather/index. Nothing in the app reads its fields.
 */
public class WeatherDetailResponse {
}
