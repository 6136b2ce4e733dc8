// Stands in for Sceneform's Matrix: 4x4, column-major.
package vectormath;

public class Matrix {
    public final float[] a = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
