// Stand-in for the obfuscated game engine's plane (no GL): the points p with b·p + c = 0.
package d.c.a.l;

public class d_2 {

    /**
     * Unit normal.
     */
    public final f_2 b = new f_2();
    /**
     * Distance term: b·p + c = 0 for every point p on the plane.
     */
    public float c;

    /**
     * The plane through three points; the normal is (p1 - p2) x (p2 - p3), normalised, so
     * (0,0,0), (1,0,0), (0,1,0) give the normal (0,0,1).
     */
    public d_2(f_2 p1, f_2 p2, f_2 p3) {
        f_2 u = new f_2().f(p1).g(p2);
        f_2 v = new f_2().f(p2).g(p3);
        b.e(u.c * v.d_4 - u.d_4 * v.c, u.d_4 * v.b - u.b * v.d_4, u.b * v.c - u.c * v.b).d();
        c = -b.c(p1);
    }

    /**
     * Which side of the plane a point is on; Front is the side the normal points to.
     */
    public enum a {
        OnPlane, Back, Front
    }
}
