// Stand-in for libGDX's plane (no GL): the points p with normal·p + d = 0.
package com.badlogic.gdx.math;

public class Plane {

    /**
     * Unit normal.
     */
    public final Vector3 normal = new Vector3();
    /**
     * Distance term: normal·p + d = 0 for every point p on the plane.
     */
    public float d;

    /**
     * The plane through three points; the normal is (p1 - p2) x (p2 - p3), normalised, so
     * (0,0,0), (1,0,0), (0,1,0) give the normal (0,0,1).
     */
    public Plane(Vector3 p1, Vector3 p2, Vector3 p3) {
        Vector3 u = new Vector3().set(p1).sub(p2);
        Vector3 v = new Vector3().set(p2).sub(p3);
        normal.set(u.y * v.z - u.z * v.y, u.z * v.x - u.x * v.z, u.x * v.y - u.y * v.x).nor();
        d = -normal.dot(p1);
    }

    /**
     * Which side of the plane a point is on; Front is the side the normal points to.
     */
    public enum PlaneSide {
        OnPlane, Back, Front
    }
}
