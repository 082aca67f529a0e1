// Stand-in for the obfuscated game engine's camera (no GL): an orthographic camera that can
// unproject screen points into the world.
package d.c.a.k;

import d.c.a.l.f_2;

public class g_2 {

    /**
     * A pick ray that callers fill.
     */
    public final d.c.a.l.h.a m = new d.c.a.l.h.a();
    public final f_2 position = new f_2();
    /**
     * Unit vector the camera looks along; must stay at right angles to up.
     */
    public final f_2 direction = new f_2(0.0F, 0.0F, -1.0F);
    public final f_2 up = new f_2(0.0F, 1.0F, 0.0F);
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
    private final f_2 right = new f_2();

    public g_2(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /**
     * Unprojects vec in place: vec.b, vec.c are screen pixels (y down) and vec.d_4 the depth,
     * 0 on the near plane and 1 on the far plane. x, y, w, h is the viewport in screen pixels,
     * (x, y) its top-left corner. The viewport centre maps to position, its edges to position
     * plus or minus half the viewport size along right (direction x up) and up.
     */
    public f_2 a(f_2 vec, float x, float y, float w, float h) {
        float ndcX = 2.0F * (vec.b - x) / w - 1.0F;
        float ndcY = 1.0F - 2.0F * (vec.c - y) / h;
        float alongRight = ndcX * viewportWidth / 2.0F;
        float alongUp = ndcY * viewportHeight / 2.0F;
        float alongDirection = near + vec.d_4 * (far - near);
        right.e(direction.c * up.d_4 - direction.d_4 * up.c,
                direction.d_4 * up.b - direction.b * up.d_4,
                direction.b * up.c - direction.c * up.b);
        vec.e(position.b + right.b * alongRight + up.b * alongUp + direction.b * alongDirection,
                position.c + right.c * alongRight + up.c * alongUp + direction.c * alongDirection,
                position.d_4 + right.d_4 * alongRight + up.d_4 * alongUp
                        + direction.d_4 * alongDirection);
        return vec;
    }
}
