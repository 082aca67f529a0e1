/*
 * Loads the wallpaper background as a texture from the images folder in the app's assets. It picks
 * the file whose position in the folder listing equals the index saved under the key "bg" in
 * private preferences. Each call first frees the earlier texture: it deletes the GL object and
 * removes the texture from libGDX's managed-texture list for the running application.
 */
package app.wallpaper.ripple;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.graphics.Texture;

public class BackgroundLoader {


    public static boolean loaded = false;
    public static String logTag = "b";

    public Texture texture;
    public Context context;
    public SharedPreferences preferences;

    public BackgroundLoader(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("seet", Context.MODE_PRIVATE);
    }


    public void loadBackground() {

        Log.i(logTag, "load: ");
        loaded = true;

        if (texture != null) {
            // release the previous texture and drop it from the managed list
            if (texture.glHandle != 0) {
                texture.delete();
                if (texture.data.isManaged()) {
                    if (Texture.managedTextures.get(Gdx.app) != null) {
                        Texture.managedTextures.get(Gdx.app).removeValue(texture, true);
                    }
                }
            }
            texture = null;
        }

        if (Gdx.app.getType() == ApplicationType.Android) {

            // Parsing throws on a stored value that is not a number; with no stored value the
            // default "0" picks the first listed file.
            int curBgIndex = Integer.parseInt(preferences.getString("bg", "0"));
            AndroidFileHandle file = new AndroidFileHandle(((AndroidFiles) Gdx.files).assets, "data" + "/" + "images", FileType.Internal);

            // The saved index must be below the number of listed files, or the array access
            // throws.
            AndroidFileHandle[] listFile = file.list();
            texture = new Texture(listFile[curBgIndex]);
        }

    }

}
