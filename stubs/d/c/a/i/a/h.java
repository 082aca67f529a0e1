// Stand-in for the obfuscated game engine's graphics (no GL): only the surface size.
package d.c.a.i.a;

public class h {

    /**
     * Surface width in pixels.
     */
    public int b;
    /**
     * Surface height in pixels.
     */
    public int c;
}
