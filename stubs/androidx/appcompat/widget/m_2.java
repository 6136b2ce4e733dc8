// Stands in for Sceneform's collision Ray (moved under this name): an origin and a unit direction.
package androidx.appcompat.widget;

import com.google.ar.sceneform.math.Vector3;

public class m_2 {
    private final Vector3 origin;
    private final Vector3 direction;

    public m_2(Vector3 origin, Vector3 direction) {
        this.origin = new Vector3(origin);
        this.direction = direction.normalized();
    }

    /** getPoint: the point distance along the ray. */
    public Vector3 g(float distance) {
        return Vector3.add(origin, direction.scaled(distance));
    }

    /** getDirection. */
    public Vector3 a() {
        return new Vector3(direction);
    }
}
