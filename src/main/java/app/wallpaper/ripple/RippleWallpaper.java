/*
 * Draws a rippling water wallpaper over a background image on a 51 x 51 vertex grid; create must
 * run before render or touch. Each render advances a damped wave step by rotating three height
 * buffers. computeNormals then rewrites the vertex array so that heights only shift texture
 * coordinates, which bends the image. A touch is unprojected onto the z = 0 plane and adds a
 * cosine-shaped dent to the current heights around that point.
 */
package app.wallpaper.ripple;

import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Plane.PlaneSide;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import d.c.a.i.a.t;
import d.c.a.k.q.m;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.wall.logic.JTWallpaper;

public class RippleWallpaper implements ApplicationListener {


    public Context context;

    public Mesh mesh;
    public t texture;
    public float[][] heights;
    public m batch;
    public float[][] previousHeights;
    public float[][] nextHeights;
    public float damping;
    public int sampleStep = 2;
    public float[] vertices;
    public long lastUpdate;
    public OrthographicCamera camera;
    public final float cellWidth = 1.0F / 50;
    public final float cellHeight = cellWidth;

    public Plane plane = new Plane(new Vector3(), new Vector3(1.0F, 0.0F, 0.0F), new Vector3(0.0F, 1.0F, 0.0F));
    public Vector3 hitPoint = new Vector3();
    public Vector3 touchPoint = new Vector3();
    public BackgroundLoader background;

    public RippleWallpaper(Context context) {

        this.context = context;
    }

    /**
     * Looks at the 50 x 50 grid from z = 10, so a touch always hits the plane z = 0, and builds
     * a flat surface.
     */
    @Override
    public void create() {
        camera = new OrthographicCamera(50.0F, 50.0F);
        camera.position.set(25.0F, 25.0F, 10.0F);
        camera.near = 1.0F;
        camera.far = 20.0F;
        // Each vertex carries five floats, x, y, z, u and v, in the order computeNormals writes
        // them.
        mesh = new Mesh(51 * 51, 5);
        vertices = new float[51 * 51 * 5];
        heights = new float[51][51];
        previousHeights = new float[51][51];
        nextHeights = new float[51][51];
        // With this step every wave shrinks by a factor sqrt(0.95), about 2.5%, per frame, so a
        // ripple fades out within a few seconds.
        damping = 0.95F;
        background = new BackgroundLoader(context);
        background.loadBackground();
        computeNormals(heights);
    }

    /**
     * Moves the waves one step, then draws the mesh with the background.
     */
    @Override
    public void render() {
        for (int x = 0; x <= 50; x++) {
            for (int y = 0; y <= 50; y++) {
                // The border stays at rest.
                if (x == 0 || x == 50 || y == 0 || y == 50) {
                    nextHeights[x][y] = 0.0F;
                    continue;
                }
                float neighbours = heights[x - 1][y] + heights[x + 1][y] + heights[x][y - 1]
                        + heights[x][y + 1];
                // Two-buffer wave step: half the four-neighbour sum minus the cell's height from
                // two frames back, then damped. Example: neighbours summing to 4 with a previous
                // height of 1 give (2 - 1) * 0.95 = 0.95.
                nextHeights[x][y] = (neighbours / 2 - previousHeights[x][y]) * damping;
            }
        }
        // Rotates the buffers without allocating: the new heights become current, the current ones
        // become previous, and the oldest array is reused as scratch, which the next render
        // overwrites fully, border included.
        float[][] oldest = previousHeights;
        previousHeights = heights;
        heights = nextHeights;
        nextHeights = oldest;

        computeNormals(heights);
        mesh.render(background.texture);
    }

    @Override
    public void touch(int x, int y) {
        applyTouchRipple(x, y);
    }

    /**
     * Returns an integer from minNum to maxNum inclusive for non-negative minNum. Example: with 1
     * and 6 the value lies in [1, 7), and the cast truncates it to 1 through 6.
     */
    public int randomInt(int minNum, int maxNum) {
        return (int) (minNum + (Math.random() * ((maxNum - minNum) + 1)));
    }


    /**
     * Each vertex keeps position (x, y, 0), while its u and v shift by the height difference
     * across its left/right and lower/upper neighbours; border vertices are not shifted. Example:
     * at x = 10 with n1 = 2, u is 12 / 50 = 0.24 instead of 0.2.
     */
    public final void computeNormals(float[][] heights) {
        int index = 0;

        int x;
        // Rows run over y and columns over x, so vertex (x, y) starts at float offset (y * 51 + x)
        // * 5; v is flipped so that row 0 gets v = 1.
        for (short y = 0; y <= 50; y = (short) (y + 1)) {
            for (x = 0; x <= 50; x = (short) (x + 1)) {
                float n1 = 0.0F;
                float n2 = 0.0F;
                if (x > 0 && x < 50 && y > 0 && y < 50) {
                    n1 = heights[x - 1][y] - heights[x + 1][y];
                    n2 = heights[x][y - 1] - heights[x][y + 1];
                }

                ++index;
                vertices[index - 1] = x;
                ++index;
                vertices[index - 1] = y;
                ++index;
                vertices[index - 1] = 0.0F;
                ++index;
                vertices[index - 1] = (x + n1) * cellWidth;
                ++index;
                vertices[index - 1] = 1.0F - (y + n2) * cellHeight;
            }
        }

        mesh.vertices.setVertices(vertices, 0, vertices.length);
    }


    public void applyTouchRipple(int x, int y) {


        if (!JTWallpaper.animateChanges) {

            return;
        }

        touchPoint.set(x, y, 0);

        // turn the touch position into a pick ray through the camera
        float screenX = touchPoint.x;
        float screenY = touchPoint.y;
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        float viewportWidth = graphics.width;
        float viewportHeight = graphics.height;
        // Unprojecting the touch at depth 0 and again at depth 1 gives a near point and a far
        // point; their normalized difference is the pick ray's direction.
        Vector3 rayOrigin = camera.ray.origin;
        rayOrigin.x = screenX;
        rayOrigin.y = screenY;
        rayOrigin.z = 0.0F;
        camera.unproject(rayOrigin, 0.0F, 0.0F, viewportWidth, viewportHeight);
        Vector3 rayDirection = camera.ray.direction;
        rayDirection.x = screenX;
        rayDirection.y = screenY;
        rayDirection.z = 1.0F;
        camera.unproject(rayDirection, 0.0F, 0.0F, viewportWidth, viewportHeight);
        Ray ray = camera.ray;
        ray.direction.sub(ray.origin);
        ray.direction.nor();

        // intersect the pick ray with the wall plane
        float denominator = ray.direction.dot(plane.normal);
        if (denominator != 0.0F) {
            // Ray-plane distance t = -(origin·normal + d) / (direction·normal). Example: an origin
            // at z = 9 heading straight along -z gives t = 9, so the hit lands on z = 0.
            float distance = -(ray.origin.dot(plane.normal) + plane.d) / denominator;
            if (!(distance < 0.0F) && hitPoint != null) {
                hitPoint.set(ray.origin);
                Vector3 offset = Intersector.v0;
                offset.set(ray.direction);
                offset.set(offset.x * distance, offset.y * distance, offset.z * distance);
                hitPoint.add(offset);
            }
        } else {
            float side = plane.normal.dot(ray.origin) + plane.d;
            if ((side == 0.0F ? PlaneSide.OnPlane : side < 0.0F ? PlaneSide.Back : PlaneSide.Front) == PlaneSide.OnPlane && hitPoint != null) {
                hitPoint.set(ray.origin);
            }
        }

        int ra = JTWallpaper.previewCount;
        float S = -10;
        S = JTWallpaper.gridColumns * S;

        // add a cosine-shaped dent around the hit point, clamped to [S, -S]
        int minx = Math.max(0, (int) hitPoint.y - ra);
        int maxx = Math.min(50, (int) hitPoint.y + ra);
        int miny = Math.max(0, (int) hitPoint.x - ra);
        int maxy = Math.min(50, (int) hitPoint.x + ra);

        for (int i = minx; i < maxx; i++) {
            for (int j = miny; j < maxy; j++) {
                float center = heights[j][i];
                float dx = j - hitPoint.x;
                float dy = i - hitPoint.y;
                float dz = 0 - hitPoint.z;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // The cosine is 1 at the hit point and 0 at distance ra, and goes negative past
                // ra, so it is clamped to 0. Example: ra = 4 and dist = 2 give cos(pi / 4), about
                // 0.71 of S.
                float target = (float) Math.cos(dist * Math.PI * 0.5 / ra);
                target = Math.max(0, target);
                target *= S;
                center += target;
                if (center < S) center = S;
                else if (center > -S) center = -S;
                heights[j][i] = center;
            }
        }


    }


}
