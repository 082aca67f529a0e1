// Stand-in for the obfuscated game engine's Android files (no GL): the app's assets.
package d.c.a.i.a;

import android.content.res.AssetManager;

import d.c.a.c_2;

public class f_2 implements c_2 {

    public AssetManager c;

    public f_2(AssetManager assets) {
        c = assets;
    }
}
