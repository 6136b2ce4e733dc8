// Stands in for Sceneform's FrameTime: the time of one scene update (its values are not read here).
package com.google.ar.sceneform;

public class FrameTime {
}
