// Stands in for Sceneform's TransformationSystem; no gestures are recognised here.
package ux;

public class TransformationSystem {
}
