// Stand-in for libGDX's ray (no GL): an origin and a direction.
package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

public class Ray {

    public final Vector3 origin = new Vector3();
    public final Vector3 direction = new Vector3();
}
