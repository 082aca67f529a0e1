// Stand-in for libGDX's statics (no GL): the running application, its graphics and its files,
// set by the wallpaper service when an engine is created.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidGraphics;

public class Gdx {

    public static Application app;
    /**
     * Typed AndroidGraphics here; libGDX declares the Graphics interface.
     */
    public static AndroidGraphics graphics;
    public static Files files;
}
