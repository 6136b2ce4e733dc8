// Stands in for Sceneform's AnchorNode: a node placed at an ARCore anchor's pose.
package sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    /** The anchor. */
    public final Anchor E;

    public AnchorNode(Anchor anchor) {
        E = anchor;
        Pose pose = anchor.getPose();
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
    }
}
