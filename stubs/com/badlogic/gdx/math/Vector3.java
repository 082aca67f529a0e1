// Stand-in for libGDX's 3D vector (no GL).
package com.badlogic.gdx.math;

public class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    /**
     * Sets x, y, z.
     */
    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /**
     * Sets this to v.
     */
    public Vector3 set(Vector3 v) {
        return set(v.x, v.y, v.z);
    }

    /**
     * Adds v.
     */
    public Vector3 add(Vector3 v) {
        return set(x + v.x, y + v.y, z + v.z);
    }

    /**
     * Subtracts v.
     */
    public Vector3 sub(Vector3 v) {
        return set(x - v.x, y - v.y, z - v.z);
    }

    /**
     * Dot product with v.
     */
    public float dot(Vector3 v) {
        return x * v.x + y * v.y + z * v.z;
    }

    /**
     * Scales this to unit length; a zero vector stays zero.
     */
    public Vector3 nor() {
        float length = (float) Math.sqrt(dot(this));
        if (length == 0.0F) {
            return this;
        }
        return set(x / length, y / length, z / length);
    }
}
