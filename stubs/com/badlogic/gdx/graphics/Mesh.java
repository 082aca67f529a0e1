// Stand-in for libGDX's mesh (no GL): keeps the vertices it is given and the texture it was last
// drawn with.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.VertexData;

public class Mesh {

    public final VertexData vertices;
    public final int maxVertices;
    /**
     * Texture of the last render call; null before the first.
     */
    public Texture lastTexture;
    public int renderCount;

    /**
     * A mesh for up to maxVertices vertices of floatsPerVertex floats each.
     */
    public Mesh(int maxVertices, int floatsPerVertex) {
        this.maxVertices = maxVertices;
        vertices = new VertexData(maxVertices * floatsPerVertex);
    }

    /**
     * Only records the call and draws nothing, unlike libGDX.
     */
    public void render(Texture texture) {
        lastTexture = texture;
        renderCount++;
    }
}
