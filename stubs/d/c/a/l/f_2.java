// Stand-in for the obfuscated game engine's 3D vector (no GL): x, y, z as b, c, d_4.
package d.c.a.l;

public class f_2 {

    public float b;
    public float c;
    public float d_4;

    public f_2() {
    }

    public f_2(float x, float y, float z) {
        e(x, y, z);
    }

    /**
     * Sets x, y, z.
     */
    public f_2 e(float x, float y, float z) {
        b = x;
        c = y;
        d_4 = z;
        return this;
    }

    /**
     * Sets this to v.
     */
    public f_2 f(f_2 v) {
        return e(v.b, v.c, v.d_4);
    }

    /**
     * Adds v.
     */
    public f_2 a(f_2 v) {
        return e(b + v.b, c + v.c, d_4 + v.d_4);
    }

    /**
     * Subtracts v.
     */
    public f_2 g(f_2 v) {
        return e(b - v.b, c - v.c, d_4 - v.d_4);
    }

    /**
     * Dot product with v.
     */
    public float c(f_2 v) {
        return b * v.b + c * v.c + d_4 * v.d_4;
    }

    /**
     * Scales this to unit length; a zero vector stays zero.
     */
    public f_2 d() {
        float length = (float) Math.sqrt(c(this));
        if (length == 0.0F) {
            return this;
        }
        return e(b / length, c / length, d_4 / length);
    }
}
