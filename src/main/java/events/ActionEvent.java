/*
 * Immutable event holding a single int action code set at construction.
 */
package events;

public final class ActionEvent {
    public final int action;

    public ActionEvent(int action) {
        this.action = action;
    }
}
