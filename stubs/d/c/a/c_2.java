// Stand-in for the obfuscated game engine's files interface (no GL): the platform's file access,
// with the kinds of location a file handle can point to.
package d.c.a;

public interface c_2 {

    enum a {
        /**
         * A file packed with the app, read from its assets.
         */
        Internal
    }
}
