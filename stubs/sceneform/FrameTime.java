// Stands in for Sceneform's FrameTime: the time of one scene update.
package sceneform;

public class FrameTime {
    public final float deltaSeconds;

    public FrameTime(float deltaSeconds) {
        this.deltaSeconds = deltaSeconds;
    }
}
