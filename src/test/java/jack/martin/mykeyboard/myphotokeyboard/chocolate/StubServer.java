package jack.martin.mykeyboard.myphotokeyboard.chocolate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Serves the config server's stand-in (the static files of stubs/server) on localhost, at the port
 * that the app's config_url and privacy_url name.
 */
public class StubServer {
    public static final int PORT = 47231;

    public static HttpServer start(final File dir) throws Exception {
        // Backlog 0 takes the system default; binding fails while another server holds PORT.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> {
            // The request path picks the file under dir: /config.txt reads dir/config.txt.
            File file = new File(dir, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A missing file gives 404; length -1 sends no body, so an existing empty file gives
            // 200 with none.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // With no executor set, exchanges run on the server's own thread, not the main looper.
        server.start();
        return server;
    }

    /**
     * Runs the main looper while the request is answered on its own thread, until the activity
     * starts another one (or 10 s pass).
     */
    public static Intent awaitNextStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        // Each round sleeps 50 ms of real time and advances the looper clock 100 ms, so delayed
        // posts also run.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
