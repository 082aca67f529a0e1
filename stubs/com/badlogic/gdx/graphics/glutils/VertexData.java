// Stand-in for libGDX's mesh vertex data (no GL): a copy of the floats last set.
package com.badlogic.gdx.graphics.glutils;

import java.util.Arrays;

/**
 * A class here; libGDX's VertexData is an interface.
 */
public class VertexData {

    public final int capacity;
    /**
     * A copy of the floats last set; empty before the first setVertices call.
     */
    public float[] vertices = new float[0];

    public VertexData(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Copies count floats of source, starting at offset.
     */
    public void setVertices(float[] source, int offset, int count) {
        if (count > capacity) {
            throw new IllegalArgumentException(count + " floats exceed the capacity " + capacity);
        }
        vertices = Arrays.copyOfRange(source, offset, offset + count);
    }
}
