// Stands in for ARCore's Pose: a rigid transform (translation, then rotation quaternion x, y, z, w).
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[] {0, 0, 0}, new float[] {0, 0, 0, 1});
    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
        t = translation.clone();
        q = rotation.clone();
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[] {tx, ty, tz}, IDENTITY.q);
    }

    /** This pose applied after rhs: rotates and moves rhs into this pose's frame. */
    public Pose compose(Pose rhs) {
        float[] moved = rotate(q, rhs.t);
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float rx = rhs.q[0], ry = rhs.q[1], rz = rhs.q[2], rw = rhs.q[3];
        return new Pose(new float[] {t[0] + moved[0], t[1] + moved[1], t[2] + moved[2]}, new float[] {
                w * rx + x * rw + y * rz - z * ry,
                w * ry - x * rz + y * rw + z * rx,
                w * rz + x * ry - y * rx + z * rw,
                w * rw - x * rx - y * ry - z * rz});
    }

    public Pose extractTranslation() {
        return new Pose(t, IDENTITY.q);
    }

    static float[] rotate(float[] q, float[] v) {
        // v + 2w(u x v) + 2u x (u x v), u = the quaternion's vector part
        float cx = q[1] * v[2] - q[2] * v[1], cy = q[2] * v[0] - q[0] * v[2], cz = q[0] * v[1] - q[1] * v[0];
        return new float[] {
                v[0] + 2 * (q[3] * cx + q[1] * cz - q[2] * cy),
                v[1] + 2 * (q[3] * cy + q[2] * cx - q[0] * cz),
                v[2] + 2 * (q[3] * cz + q[0] * cy - q[1] * cx)};
    }

    public float tx() { return t[0]; }

    public float ty() { return t[1]; }

    public float tz() { return t[2]; }

    public float qx() { return q[0]; }

    public float qy() { return q[1]; }

    public float qz() { return q[2]; }

    public float qw() { return q[3]; }
}
