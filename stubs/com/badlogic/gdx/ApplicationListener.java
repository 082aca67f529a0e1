// Stand-in for libGDX's application listener (no GL): the callbacks the wallpaper service makes,
// all on the main thread.
package com.badlogic.gdx;

/**
 * libGDX's listener has no touch; input reaches it through an InputProcessor instead.
 */
public interface ApplicationListener {

    /**
     * Called once, when the surface size is first known (the statics are set by then).
     */
    void create();

    /**
     * Called for every frame while the wallpaper is visible, about every 16 ms.
     */
    void render();

    /**
     * Called for a finger going down or moving, in surface pixels with y pointing down.
     */
    void touch(int x, int y);
}
