/*
 * Holds the list of config rows fetched for the menu; defaults() gives an empty list when no
 * config could be fetched.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;

/**
 * The app config rows of new-app/v2/menu/index.
 */
public final class ConfigData {
    public final List<EmtgMenuResponse> items;

    public ConfigData(List<EmtgMenuResponse> items) {
        // The caller's list is stored as passed, without a copy.
        this.items = items;
    }

    /** The config used when none could be fetched. */
    public static ConfigData defaults() {
        return new ConfigData(new ArrayList<>());
    }
}
