// Stand-in for libGDX's Android live-wallpaper service (no GL): each engine sets the Gdx statics,
// asks the service for its listener and drives it from the main thread.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class AndroidLiveWallpaperService extends WallpaperService {

    /**
     * Milliseconds between two frames while visible.
     */
    public static final long FRAME_MILLIS = 16L;

    /**
     * Set by initialize; the listener of the engine created last.
     */
    public ApplicationListener listener;

    /**
     * One application per service; engine.onCreate puts it in Gdx.app.
     */
    public final Application app = () -> Application.ApplicationType.Android;

    /**
     * Called by every engine's onCreate, after the statics are set; subclasses call initialize.
     */
    public void onCreateApplication() {
    }

    /**
     * Only stores the listener; libGDX's initialize also takes a configuration and builds the
     * application and its GL view.
     */
    public void initialize(ApplicationListener listener) {
        this.listener = listener;
    }

    @Override
    public Engine onCreateEngine() {
        return new AndroidWallpaperEngine();
    }

    public class AndroidWallpaperEngine extends Engine {

        public final AndroidGraphics graphics = new AndroidGraphics();
        public ApplicationListener listener;
        /**
         * True once listener.create() has run.
         */
        public boolean created;
        public boolean visible;
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Frames run on the main thread through this Handler, not on a GL render thread as in
         * libGDX.
         */
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                listener.render();
                handler.postDelayed(this, FRAME_MILLIS);
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            Gdx.app = app;
            Gdx.graphics = graphics;
            Gdx.files = new AndroidFiles(getAssets());
            onCreateApplication();
            listener = AndroidLiveWallpaperService.this.listener;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            graphics.width = width;
            graphics.height = height;
            if (!created && listener != null) {
                created = true;
                listener.create();
                updateLoop();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            this.visible = visible;
            updateLoop();
        }

        /**
         * Frames run while visible and after create; the first one is posted right away.
         */
        private void updateLoop() {
            handler.removeCallbacks(frame);
            if (visible && created) {
                handler.post(frame);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            int action = event.getActionMasked();
            boolean pressed = action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_MOVE;
            if (created && pressed) {
                listener.touch((int) event.getX(), (int) event.getY());
            }
        }

        @Override
        public void onDestroy() {
            visible = false;
            handler.removeCallbacks(frame);
            super.onDestroy();
        }
    }
}
