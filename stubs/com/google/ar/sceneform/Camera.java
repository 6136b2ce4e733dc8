// Stands in for Sceneform's Camera: follows the AR camera pose; its view matrix and screen rays are real math.
package com.google.ar.sceneform;

import android.view.View;

import com.google.ar.core.Pose;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Matrix;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    /**
     * A fixed field of view, unlike Sceneform, which takes its projection from the ARCore camera
     * on each frame.
     */
    private static final float VERTICAL_FOV_DEGREES = 60f;
    private final View view;
    /** The view matrix (world to camera). */
    private final Matrix viewMatrix = new Matrix();

    Camera(View view) {
        this.view = view;
    }

    /** Moves the camera to the AR camera pose of a frame. */
    public void update(Pose pose) {
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
        Vector3 position = getWorldPosition();
        Quaternion rotation = getWorldRotation();
        Vector3[] axes = {new Vector3(1, 0, 0), new Vector3(0, 1, 0), new Vector3(0, 0, 1)};
        for (int row = 0; row < 3; row++) {
            Vector3 axis = rotation.rotateVector(axes[row]);
            viewMatrix.data[row] = axis.x;
            viewMatrix.data[4 + row] = axis.y;
            viewMatrix.data[8 + row] = axis.z;
            viewMatrix.data[12 + row] = -(axis.x * position.x + axis.y * position.y + axis.z * position.z);
        }
    }

    public Matrix getViewMatrix() {
        return viewMatrix;
    }

    /** The ray from the camera through view pixel (x, y). */
    public Ray screenPointToRay(float x, float y) {
        int width = view.getWidth();
        int height = view.getHeight();
        float tan = (float) Math.tan(Math.toRadians(VERTICAL_FOV_DEGREES / 2));
        float nx = width > 0 && height > 0 ? (2 * x / width - 1) * tan * width / height : 0;
        float ny = height > 0 ? (1 - 2 * y / height) * tan : 0;
        Vector3 direction = getWorldRotation().rotateVector(new Vector3(nx, ny, -1)).normalized();
        return new Ray(getWorldPosition(), direction);
    }
}
