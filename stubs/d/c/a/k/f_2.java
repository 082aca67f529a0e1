// Stand-in for the obfuscated game engine's mesh (no GL): keeps the vertices it is given and the
// texture it was last drawn with.
package d.c.a.k;

import java.util.Arrays;

public class f_2 {

    public final VertexData a;
    public final int maxVertices;
    /**
     * Texture of the last render call; null before the first.
     */
    public j lastTexture;
    public int renderCount;

    /**
     * A mesh for up to maxVertices vertices of floatsPerVertex floats each.
     */
    public f_2(int maxVertices, int floatsPerVertex) {
        this.maxVertices = maxVertices;
        a = new VertexData(maxVertices * floatsPerVertex);
    }

    public void render(j texture) {
        lastTexture = texture;
        renderCount++;
    }

    public static class VertexData {

        public final int capacity;
        /**
         * A copy of the floats last set; empty before the first d call.
         */
        public float[] vertices = new float[0];

        public VertexData(int capacity) {
            this.capacity = capacity;
        }

        /**
         * Copies count floats of source, starting at offset.
         */
        public void d(float[] source, int offset, int count) {
            if (count > capacity) {
                throw new IllegalArgumentException(count + " floats exceed the capacity " + capacity);
            }
            vertices = Arrays.copyOfRange(source, offset, offset + count);
        }
    }
}
