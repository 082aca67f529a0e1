// Stand-in for libGDX's texture data (no GL): only whether the texture is managed.
package com.badlogic.gdx.graphics;

/**
 * A class here; in libGDX TextureData is an interface.
 */
public class TextureData {

    private final boolean managed;

    public TextureData(boolean managed) {
        this.managed = managed;
    }

    /**
     * True when the texture can be reloaded from its file after the GL context is lost.
     */
    public boolean isManaged() {
        return managed;
    }
}
