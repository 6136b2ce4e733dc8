// Stands in for Sceneform's Quaternion: a rotation (x, y, z, w) with real arithmetic.
package com.google.ar.sceneform.math;

/**
 * Only construction, multiply, axisAngle, lookRotation, inverted and rotateVector exist here;
 * Sceneform's Quaternion also offers normalization, slerp and Euler-angle conversion.
 */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** A rotation of degrees about axis. */
    public Quaternion(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        x = n.x * s;
        y = n.y * s;
        z = n.z * s;
        w = (float) Math.cos(half);
    }

    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        return new Quaternion(axis, degrees);
    }

    /** lhs after rhs. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x,
                lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w,
                lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z);
    }

    /** The rotation that turns the forward axis (0, 0, -1) to forward, keeping (0, 1, 0) towards up. */
    public static Quaternion lookRotation(Vector3 forward, Vector3 up) {
        Vector3 zAxis = forward.normalized().scaled(-1);
        Vector3 xAxis = Vector3.cross(up, zAxis).normalized();
        Vector3 yAxis = Vector3.cross(zAxis, xAxis);
        float trace = xAxis.x + yAxis.y + zAxis.z;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            return new Quaternion((yAxis.z - zAxis.y) / s, (zAxis.x - xAxis.z) / s, (xAxis.y - yAxis.x) / s, s / 4);
        } else if (xAxis.x > yAxis.y && xAxis.x > zAxis.z) {
            float s = (float) Math.sqrt(1 + xAxis.x - yAxis.y - zAxis.z) * 2;
            return new Quaternion(s / 4, (yAxis.x + xAxis.y) / s, (zAxis.x + xAxis.z) / s, (yAxis.z - zAxis.y) / s);
        } else if (yAxis.y > zAxis.z) {
            float s = (float) Math.sqrt(1 + yAxis.y - xAxis.x - zAxis.z) * 2;
            return new Quaternion((yAxis.x + xAxis.y) / s, s / 4, (zAxis.y + yAxis.z) / s, (zAxis.x - xAxis.z) / s);
        } else {
            float s = (float) Math.sqrt(1 + zAxis.z - xAxis.x - yAxis.y) * 2;
            return new Quaternion((zAxis.x + xAxis.z) / s, (zAxis.y + yAxis.z) / s, s / 4, (xAxis.y - yAxis.x) / s);
        }
    }

    /** The opposite rotation. */
    public Quaternion inverted() {
        float n = x * x + y * y + z * z + w * w;
        return new Quaternion(-x / n, -y / n, -z / n, w / n);
    }

    public Vector3 rotateVector(Vector3 v) {
        Quaternion r = multiply(multiply(this, new Quaternion(v.x, v.y, v.z, 0)), inverted());
        return new Vector3(r.x, r.y, r.z);
    }
}
