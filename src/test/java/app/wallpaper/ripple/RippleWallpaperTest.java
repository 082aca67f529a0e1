/*
 * Drives the ripple wallpaper under Robolectric through the engine callbacks the system would
 * call, then checks its height grid, touch mapping, mesh vertices and random helper. Each test
 * gets the engine from the service, sizes and shows its surface, and reads the RippleWallpaper
 * back from the service's listener field. The engine is kept in a field so touch can send events
 * to it. Frames advance only when a test idles the main looper, so the grid changes only where a
 * test idles it.
 */
package app.wallpaper.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.wall.logic.JTWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleWallpaperTest {

    /**
     * Set by start and read by touch, so a test must call start before touch.
     */
    private WallpaperService.Engine engine;

    /** Starts the wallpaper as the system does, on a width x height surface, and shows it. */
    private RippleWallpaper start(int width, int height) {
        JTWallpaper service = Robolectric.setupService(JTWallpaper.class);
        engine = service.onCreateEngine();
        // The calls run in the system's order: create, then surface size, then visibility. Touch
        // coordinates are later measured against the width and height given here, as the 400 x 800
        // test shows.
        engine.onCreate(null);
        engine.onSurfaceChanged(null, 0, width, height);
        engine.onVisibilityChanged(true);
        // The cast assumes that, once an engine exists, the service's listener is the ripple
        // wallpaper.
        return (RippleWallpaper) service.listener;
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both zero, and meta state is 0. The tests vary only the
        // action and the position.
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        engine.onTouchEvent(event);
        // The event is returned to its pool after delivery, so it must not be read after this
        // line.
        event.recycle();
    }

    @Test
    public void touchDentsTheWaterAndFramesSpreadAndFadeIt() {
        RippleWallpaper wallpaper = start(500, 500);
        touch(MotionEvent.ACTION_DOWN, 250f, 250f);

        // The centre of the screen is grid cell (25, 25); S = 4 * -10 = -40.
        assertEquals(-40f, wallpaper.heights[25][25], 1e-3f);
        // A cell two columns away is still flat straight after the touch, so the later check shows
        // spreading rather than the width of the dent itself.
        assertEquals(0f, wallpaper.heights[27][25], 0f);

        // One frame spreads the dent to the next cell.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wallpaper.heights[27][25] < 0f);
        // The mesh holds the vertices of the newest heights and draws with the background.
        float[] stored = wallpaper.mesh.vertices.vertices;
        // 51 x 51 vertices, since cells run from 0 to 50 inclusive, with five floats per vertex.
        assertEquals(51 * 51 * 5, stored.length);
        // The index is row-major: y = 25 times 51 plus x = 26 gives 1301, and times 5 floats gives
        // 6505.
        int i = (25 * 51 + 26) * 5;
        // The x slope at x = 26 is the left neighbour minus the right neighbour in the same row,
        // that is cells 25 and 27.
        float n1 = wallpaper.heights[25][25] - wallpaper.heights[27][25];
        // Float 0 is the x position, which the ripple does not displace.
        assertEquals(26f, stored[i], 0f);
        // Float 3 is the texture u: x plus the slope, divided by the 50-cell width.
        assertEquals((26 + n1) / 50f, stored[i + 3], 1e-6f);
        assertNotNull(wallpaper.background.texture);
        // The mesh holds the very same texture object, not an equal copy, so it drew with the
        // background's texture.
        assertSame(wallpaper.background.texture, wallpaper.mesh.lastTexture);

        // After five virtual seconds of frames, damping must have brought every cell back to
        // within 0.01 of flat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (float[] column : wallpaper.heights) {
            for (float h : column) {
                assertEquals(0f, h, 0.01f);
            }
        }
    }

    @Test
    public void noDentWhenAnimationsAreOff() {
        RippleWallpaper wallpaper = start(500, 500);
        // animateChanges is static and shared across tests, so finally restores it even if touch
        // throws.
        JTWallpaper.animateChanges = false;
        try {
            touch(MotionEvent.ACTION_MOVE, 250f, 250f);
        } finally {
            JTWallpaper.animateChanges = true;
        }
        assertEquals(0f, wallpaper.heights[25][25], 0f);
    }

    @Test
    public void touchMapsToGridCellWithYFlippedAndDentIsClamped() {
        RippleWallpaper wallpaper = start(400, 800);
        // x 40 of 400 is a tenth of 50 = 5; y 80 of 800 from the top is 45 from the bottom.
        touch(MotionEvent.ACTION_DOWN, 40f, 80f);
        assertEquals(5f, wallpaper.hitPoint.x, 1e-4f);
        assertEquals(45f, wallpaper.hitPoint.y, 1e-4f);
        assertEquals(0f, wallpaper.hitPoint.z, 1e-4f);
        assertEquals(-40f, wallpaper.heights[5][45], 1e-3f);

        // A second dent would reach -80 and a raised cell off the lobe 100; both stop at 40.
        wallpaper.heights[3][43] = 100f;
        // Touching the same spot again would take the centre to -40 + -40 = -80, so the clamp
        // holds it at -40. The clamp also reaches a cell outside the dent and works on both signs.
        touch(MotionEvent.ACTION_MOVE, 40f, 80f);
        assertEquals(-40f, wallpaper.heights[5][45], 0f);
        assertEquals(40f, wallpaper.heights[3][43], 0f);
    }

    @Test
    public void computeNormalsDisplacesOnlyInteriorVertices() {
        RippleWallpaper wallpaper = start(500, 500);
        // Heights of x² + 3y² give exact central differences: along x, (x-1)² - (x+1)² = -4x, and
        // along y, 3 · (-4y).
        float[][] heights = new float[51][51];
        for (int x = 0; x <= 50; x++) {
            for (int y = 0; y <= 50; y++) {
                heights[x][y] = x * x + 3 * y * y;
            }
        }
        wallpaper.computeNormals(heights);
        float[] v = wallpaper.mesh.vertices.vertices;
        for (int k = 0; k <= 50; k++) {
            // Four border points for each k, so corners are checked twice.
            for (int[] border : new int[][] {{0, k}, {50, k}, {k, 0}, {k, 50}}) {
                int i = (border[1] * 51 + border[0]) * 5;
                // Border vertices keep plain texture coordinates, u = x / 50 and v = 1 - y / 50,
                // whatever their heights.
                assertEquals(border[0] / 50f, v[i + 3], 1e-6f);
                assertEquals(1f - border[1] / 50f, v[i + 4], 1e-6f);
            }
        }
        // Interior (10, 20): n1 = 81 - 121 = -40, n2 = 3 * (361 - 441) = -240.
        int i = (20 * 51 + 10) * 5;
        assertEquals((10 - 40) / 50f, v[i + 3], 1e-5f);
        // v = 1 - (20 - 240) / 50 = 1 + 4.4 = 5.4, so displaced texture coordinates are not
        // clamped to the range 0 to 1.
        assertEquals(1f - (20 - 240) / 50f, v[i + 4], 1e-5f);
    }

    @Test
    public void randomIntReturnsEveryValueBetweenBothBounds() {
        // Built with a null argument and no service or surface, which randomInt does not need.
        RippleWallpaper wallpaper = new RippleWallpaper(null);
        Set<Integer> seen = new HashSet<>();
        // With 1000 draws, missing one of three values is vanishingly unlikely. The set check
        // shows that both bounds are inclusive and that no other value appears.
        for (int k = 0; k < 1000; k++) {
            seen.add(wallpaper.randomInt(3, 5));
        }
        assertEquals(Set.of(3, 4, 5), seen);
    }
}
