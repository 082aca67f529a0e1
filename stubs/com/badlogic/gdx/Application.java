// Stand-in for libGDX's application interface (no GL): only tells which platform the engine runs
// on.
package com.badlogic.gdx;

public interface Application {

    /**
     * The platform this application runs on.
     */
    ApplicationType getType();

    /**
     * Only Android here; libGDX also lists desktop, iOS and web types.
     */
    enum ApplicationType {
        Android
    }
}
