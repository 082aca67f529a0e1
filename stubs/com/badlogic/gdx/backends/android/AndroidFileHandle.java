// Stand-in for libGDX's Android file handle (no GL): a path in the app's assets; only the
// Internal type is supported.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Failures throw IllegalStateException, where libGDX throws GdxRuntimeException.
 */
public class AndroidFileHandle {

    public final AssetManager assets;
    public final String path;
    public final FileType type;

    public AndroidFileHandle(AssetManager assets, String path, FileType type) {
        this.assets = assets;
        this.path = path;
        this.type = type;
    }

    /**
     * The children of this asset folder, in the order AssetManager.list gives; empty for a file.
     */
    public AndroidFileHandle[] list() {
        String[] names;
        try {
            names = assets.list(path);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list " + path, e);
        }
        if (names == null) {
            return new AndroidFileHandle[0];
        }
        AndroidFileHandle[] children = new AndroidFileHandle[names.length];
        for (int i = 0; i < names.length; i++) {
            children[i] = new AndroidFileHandle(assets,
                    path.isEmpty() ? names[i] : path + "/" + names[i], type);
        }
        return children;
    }

    /**
     * Opens the asset; the caller closes the stream.
     */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + path, e);
        }
    }
}
