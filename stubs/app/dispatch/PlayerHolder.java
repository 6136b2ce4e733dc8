// Stands in for an ExoPlayer holder of a lazily supplied component.
package app.dispatch;

public final class PlayerHolder {
    public Object component;
}
