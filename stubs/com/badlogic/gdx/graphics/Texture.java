// Stand-in for libGDX's texture (no GL): decodes the image only to know its size; the GL handle
// is a number from a counter.
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.utils.Array;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Texture {

    /**
     * Managed textures (those made from files) per application.
     */
    public static final Map<Application, Array<Texture>> managedTextures = new HashMap<>();
    private static int lastHandle;

    /**
     * Non-zero until delete().
     */
    public int glHandle;
    public final TextureData data;
    public final int width;
    public final int height;

    /**
     * Read and decode failures throw IllegalStateException or IllegalArgumentException; libGDX
     * throws GdxRuntimeException.
     */
    public Texture(AndroidFileHandle file) {
        Bitmap bitmap;
        try (InputStream in = file.read()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file.path, e);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + file.path);
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        bitmap.recycle();
        data = new TextureData(true);
        // Handles count up from 1 and are never reused; libGDX takes them from glGenTexture.
        glHandle = ++lastHandle;

        Array<Texture> managed = managedTextures.get(Gdx.app);
        if (managed == null) {
            managed = new Array<>();
            managedTextures.put(Gdx.app, managed);
        }
        managed.add(this);
    }

    public void delete() {
        glHandle = 0;
    }
}
