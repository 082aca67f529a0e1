// Stand-in for the obfuscated game engine's intersection helper (no GL): only its shared temp
// vector.
package d.c.a.l;

public class b_2 {

    /**
     * Scratch vector, overwritten by whoever uses it.
     */
    public static final f_2 a = new f_2();
}
