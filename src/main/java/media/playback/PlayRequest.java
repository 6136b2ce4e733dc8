/*
 * Carries the url and id of an item to play, as the serializable "data" extra of a service
 * command. Both fields default to empty, and toString prints fixed placeholders for its other
 * fields.
 */
package media.playback;

import java.io.Serializable;

public final class PlayRequest implements Serializable {
    public String url = "";
    public String id = "";
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(PlayRequest.class.getSimpleName())
                .append(" (isBackground: ").append(false)
                .append(", url: ").append(url)
                .append(", id: ").append(id)
                .append(", contentTitle: ").append("").append(", contentText: ").append("").append(")");
        return b.toString();
    }
}
