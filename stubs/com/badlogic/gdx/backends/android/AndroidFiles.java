// Stand-in for libGDX's Android files (no GL): the app's assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;

public class AndroidFiles implements Files {

    public AssetManager assets;

    public AndroidFiles(AssetManager assets) {
        this.assets = assets;
    }
}
