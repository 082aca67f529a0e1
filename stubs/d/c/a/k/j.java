// Stand-in for the obfuscated game engine's texture (no GL): decodes the image only to know its
// size; the GL handle is a number from a counter.
package d.c.a.k;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import d.c.a.d_2;
import d.c.a.i.a.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class j {

    /**
     * Managed textures (those made from files) per application.
     */
    public static final Map<d.c.a.a, d.c.a.n.a<j>> b = new HashMap<>();
    private static int lastHandle;

    /**
     * Non-zero until delete().
     */
    public int glHandle;
    public final TextureData a_3;
    public final int width;
    public final int height;

    public j(e_2 file) {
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
        a_3 = new TextureData(true);
        glHandle = ++lastHandle;

        d.c.a.n.a<j> managed = b.get(d_2.a);
        if (managed == null) {
            managed = new d.c.a.n.a<>();
            b.put(d_2.a, managed);
        }
        managed.add(this);
    }

    public void delete() {
        glHandle = 0;
    }

    public static class TextureData {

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
}
