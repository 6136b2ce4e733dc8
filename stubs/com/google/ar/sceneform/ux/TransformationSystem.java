// Stands in for Sceneform's TransformationSystem; no gestures are recognised here.
package com.google.ar.sceneform.ux;

public class TransformationSystem {
}
