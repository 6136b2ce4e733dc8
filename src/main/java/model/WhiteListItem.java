/*
 * Immutable pair of a URL and its type code, both strings set only in the constructor.
 */
package model;

/**
 * One white-list row: a URL and its type code.
 */
public final class WhiteListItem {
    public final String url;
    public final String type;

    public WhiteListItem(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
