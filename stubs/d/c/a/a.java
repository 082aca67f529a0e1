// Stand-in for the obfuscated game engine's application interface (no GL): only tells which
// platform the engine runs on.
package d.c.a;

public interface a {

    /**
     * The platform this application runs on.
     */
    a_2 a();

    enum a_2 {
        Android
    }
}
