// Stand-in for libGDX's orthographic camera (no GL): it can unproject screen points into the
// world.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

/**
 * unproject reads position, direction and up directly; libGDX goes through the matrices update()
 * computes, so field changes need update() there.
 */
public class OrthographicCamera {

    /**
     * A pick ray that callers fill.
     */
    public final Ray ray = new Ray();
    public final Vector3 position = new Vector3();
    /**
     * Unit vector the camera looks along; must stay at right angles to up.
     */
    public final Vector3 direction = new Vector3(0.0F, 0.0F, -1.0F);
    public final Vector3 up = new Vector3(0.0F, 1.0F, 0.0F);
    /**
     * World units the viewport spans.
     */
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Distances of the near and far planes from position, along direction.
     */
    public float near = 1.0F;
    public float far = 100.0F;
    private final Vector3 right = new Vector3();

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /**
     * Unprojects vec in place: vec.x, vec.y are screen pixels (y down) and vec.z the depth,
     * 0 on the near plane and 1 on the far plane. x, y, w, h is the viewport in screen pixels,
     * (x, y) its top-left corner. The viewport centre maps to position, its edges to position
     * plus or minus half the viewport size along right (direction x up) and up.
     */
    public Vector3 unproject(Vector3 vec, float x, float y, float w, float h) {
        float ndcX = 2.0F * (vec.x - x) / w - 1.0F;
        float ndcY = 1.0F - 2.0F * (vec.y - y) / h;
        float alongRight = ndcX * viewportWidth / 2.0F;
        float alongUp = ndcY * viewportHeight / 2.0F;
        float alongDirection = near + vec.z * (far - near);
        right.set(direction.y * up.z - direction.z * up.y,
                direction.z * up.x - direction.x * up.z,
                direction.x * up.y - direction.y * up.x);
        vec.set(position.x + right.x * alongRight + up.x * alongUp + direction.x * alongDirection,
                position.y + right.y * alongRight + up.y * alongUp + direction.y * alongDirection,
                position.z + right.z * alongRight + up.z * alongUp
                        + direction.z * alongDirection);
        return vec;
    }
}
