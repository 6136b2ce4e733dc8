// Stands in for Sceneform's Matrix: 4x4, column-major.
package com.google.ar.sceneform.math;

public class Matrix {
    public final float[] data = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
