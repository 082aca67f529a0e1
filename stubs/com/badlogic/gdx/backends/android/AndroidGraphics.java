// Stand-in for libGDX's Android graphics (no GL): only the surface size.
package com.badlogic.gdx.backends.android;

/**
 * Public fields here; libGDX gives the size through getWidth() and getHeight().
 */
public class AndroidGraphics {

    /**
     * Surface width in pixels.
     */
    public int width;
    /**
     * Surface height in pixels.
     */
    public int height;
}
