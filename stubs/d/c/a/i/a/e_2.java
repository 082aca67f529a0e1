// Stand-in for the obfuscated game engine's Android file handle (no GL): a path in the app's
// assets; only the Internal type is supported.
package d.c.a.i.a;

import android.content.res.AssetManager;

import d.c.a.c_2;

import java.io.IOException;
import java.io.InputStream;

public class e_2 {

    public final AssetManager assets;
    public final String path;
    public final c_2.a type;

    public e_2(AssetManager assets, String path, c_2.a type) {
        this.assets = assets;
        this.path = path;
        this.type = type;
    }

    /**
     * The children of this asset folder, in the order AssetManager.list gives; empty for a file.
     */
    public e_2[] d() {
        String[] names;
        try {
            names = assets.list(path);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list " + path, e);
        }
        if (names == null) {
            return new e_2[0];
        }
        e_2[] children = new e_2[names.length];
        for (int i = 0; i < names.length; i++) {
            children[i] = new e_2(assets, path.isEmpty() ? names[i] : path + "/" + names[i], type);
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
