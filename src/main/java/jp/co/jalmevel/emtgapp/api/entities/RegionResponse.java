package jp.co.jalmevel.emtgapp.api.entities;

/**
 * One area of common/v1/area-weather/area-list. Nothing in the app reads its fields.
 */
public class RegionResponse {
}
