package app.wallpaper.ripple;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import d.c.a.c_2;
import d.c.a.d_2;
import d.c.a.i.a.e_2;
import d.c.a.i.a.f_2;
import d.c.a.k.j;

import java.util.Map;

public class BackgroundLoader {


    public static boolean loaded = false;
    public static String logTag = "b";

    public j texture;
    public Context context;
    public SharedPreferences preferences;

    public BackgroundLoader(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("seet", Context.MODE_PRIVATE);
    }


    public void loadBackground() {

        Log.i(logTag, "load: ");
        // Set on every call, before the new texture exists.
        loaded = true;

        if (texture != null) {
            // release the previous texture and drop it from the managed list
            if (texture.glHandle != 0) {
                texture.delete();
                if (texture.a_3.isManaged()) {
                    Map<d.c.a.a, d.c.a.n.a<j>> managedTextures = j.b;
                    if (managedTextures.get(d_2.a) != null) {
                        managedTextures.get(d_2.a).j(texture, true);
                    }
                }
            }
            texture = null;
        }

        // Off Android, texture stays null after this call.
        if (d_2.a.a() == d.c.a.a.a_2.Android) {

            // A non-numeric "bg" throws NumberFormatException, and an index past the listed files
            // throws ArrayIndexOutOfBoundsException.
            int curBgIndex = Integer.parseInt(preferences.getString("bg", "0"));
            e_2 file = new e_2(((f_2) d_2.e).c, "data" + "/" + "images", c_2.a.Internal);

            e_2[] listFile = file.d();
            texture = new j(listFile[curBgIndex]);
        }

    }

}
