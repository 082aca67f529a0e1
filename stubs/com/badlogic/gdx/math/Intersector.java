// Stand-in for libGDX's intersection helper (no GL): only its shared temp vector.
package com.badlogic.gdx.math;

public class Intersector {

    /**
     * Scratch vector, overwritten by whoever uses it.
     */
    public static final Vector3 v0 = new Vector3();
}
