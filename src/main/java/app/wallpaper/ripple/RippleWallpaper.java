package app.wallpaper.ripple;

import android.content.Context;

import d.c.a.ApplicationListener;
import d.c.a.i.a.h;
import d.c.a.i.a.t;
import d.c.a.k.g_2;
import d.c.a.k.q.m;
import d.c.a.l.d_2;
import d.c.a.l.f_2;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.wall.logic.JTWallpaper;

public class RippleWallpaper implements ApplicationListener {


    public Context context;

    public d.c.a.k.f_2 mesh;
    public t texture;
    public float[][] heights;
    public m batch;
    public float[][] previousHeights;
    public float[][] nextHeights;
    public float damping;
    public int sampleStep = 2;
    public float[] vertices;
    public long lastUpdate;
    public g_2 camera;
    /**
     * The grid has 50 cells per side, so a vertex index of 0..50 maps to 0..1; x = 25 gives 0.5.
     */
    public final float cellWidth = 1.0F / 50;
    public final float cellHeight = cellWidth;

    public d_2 plane = new d_2(new f_2(), new f_2(1.0F, 0.0F, 0.0F), new f_2(0.0F, 1.0F, 0.0F));
    public f_2 hitPoint = new f_2();
    public f_2 touchPoint = new f_2();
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
        camera = new g_2(50.0F, 50.0F);
        camera.position.e(25.0F, 25.0F, 10.0F);
        camera.near = 1.0F;
        camera.far = 20.0F;
        mesh = new d.c.a.k.f_2(51 * 51, 5);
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
                nextHeights[x][y] = (neighbours / 2 - previousHeights[x][y]) * damping;
            }
        }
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

    public int randomInt(int minNum, int maxNum) {
        // Math.random() is in [0,1), so both bounds are reachable; randomInt(3, 5) returns 3, 4 or
        // 5.
        return (int) (minNum + (Math.random() * ((maxNum - minNum) + 1)));
    }


    /**
     * Writes 5 floats per vertex for 51 x 51 vertices, so 13005 floats; vertices must hold at
     * least that, and heights is read as [x][y] with at least 51 x 51 entries.
     */
    public final void computeNormals(float[][] heights) {
        int index = 0;

        int x;
        for (short y = 0; y <= 50; y = (short) (y + 1)) {
            for (x = 0; x <= 50; x = (short) (x + 1)) {
                float n1 = 0.0F;
                float n2 = 0.0F;
                // Border vertices are skipped so x±1 and y±1 stay in range; they keep an
                // undisplaced texture coordinate.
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
                // v is flipped, so y = 0 maps to 1.0.
                vertices[index - 1] = 1.0F - (y + n2) * cellHeight;
            }
        }

        mesh.a.d(vertices, 0, vertices.length);
    }


    public void applyTouchRipple(int x, int y) {


        if (!JTWallpaper.animateChanges) {

            return;
        }

        touchPoint.e(x, y, 0);

        // turn the touch position into a pick ray through the camera
        float screenX = touchPoint.b;
        float screenY = touchPoint.c;
        h graphics = (h) d.c.a.d_2.b;
        float viewportWidth = graphics.b;
        float viewportHeight = graphics.c;
        f_2 rayOrigin = camera.m.b;
        rayOrigin.b = screenX;
        rayOrigin.c = screenY;
        rayOrigin.d_4 = 0.0F;
        camera.a(rayOrigin, 0.0F, 0.0F, viewportWidth, viewportHeight);
        f_2 rayDirection = camera.m.c;
        rayDirection.b = screenX;
        rayDirection.c = screenY;
        rayDirection.d_4 = 1.0F;
        camera.a(rayDirection, 0.0F, 0.0F, viewportWidth, viewportHeight);
        d.c.a.l.h.a ray = camera.m;
        // Direction becomes the far point minus the near point, then unit length.
        ray.c.g(ray.b);
        ray.c.d();

        // intersect the pick ray with the wall plane
        float denominator = ray.c.c(plane.b);
        // A zero denominator means the ray is parallel to the plane; it counts as a hit only when
        // its origin lies on the plane.
        if (denominator != 0.0F) {
            float distance = -(ray.b.c(plane.b) + plane.c) / denominator;
            // A negative distance puts the plane behind the ray, so hitPoint keeps its previous
            // value.
            if (!(distance < 0.0F) && hitPoint != null) {
                hitPoint.f(ray.b);
                // This static vector is overwritten here.
                f_2 offset = d.c.a.l.b_2.a;
                offset.f(ray.c);
                offset.e(offset.b * distance, offset.c * distance, offset.d_4 * distance);
                hitPoint.a(offset);
            }
        } else {
            float side = plane.b.c(ray.b) + plane.c;
            if ((side == 0.0F ? d_2.a.OnPlane : side < 0.0F ? d_2.a.Back : d_2.a.Front) == d_2.a.OnPlane && hitPoint != null) {
                hitPoint.f(ray.b);
            }
        }

        int ra = JTWallpaper.previewCount;
        float S = -10;
        // S is negative, so the dent lowers heights; gridColumns = 2 gives S = -20 and a clamp to
        // [-20, 20].
        S = JTWallpaper.gridColumns * S;

        // add a cosine-shaped dent around the hit point, clamped to [S, -S]
        int minx = Math.max(0, (int) hitPoint.c - ra);
        int maxx = Math.min(50, (int) hitPoint.c + ra);
        int miny = Math.max(0, (int) hitPoint.b - ra);
        int maxy = Math.min(50, (int) hitPoint.b + ra);

        for (int i = minx; i < maxx; i++) {
            for (int j = miny; j < maxy; j++) {
                float center = heights[j][i];
                float dx = j - hitPoint.b;
                float dy = i - hitPoint.c;
                float dz = 0 - hitPoint.d_4;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // The cosine reaches zero at dist = ra, and max(0) drops the lobe beyond it. For
                // ra = 4 and dist = 2, target is cos(π/4) ≈ 0.707, times S.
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
