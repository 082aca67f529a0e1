// Stand-in for libGDX's files interface (no GL): the platform's file access, with the kinds of
// location a file handle can point to.
package com.badlogic.gdx;

public interface Files {

    /**
     * Only Internal here; libGDX also has Classpath, External, Absolute and Local.
     */
    enum FileType {
        /**
         * A file packed with the app, read from its assets.
         */
        Internal
    }
}
