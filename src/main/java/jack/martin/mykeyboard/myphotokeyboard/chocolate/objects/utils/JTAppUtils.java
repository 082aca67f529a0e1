/*
 * Helpers for store links and installed packages. openPlayStore can also register a listener,
 * under the link's package name, in the static map shared with JTPackageInstalledEventService. The
 * registration is guarded by that service's lock, and the service is started afterwards. It then
 * opens the link in a store app, or in a browser when no app handles the market form.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners.JTPackageInstalledEventService;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners.JTPackageInstalledEventService.PackageInstallListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class JTAppUtils {
    public static final transient String MARKET_PREFIX = "market://details?id=";

    public static String getPackageName(String storeLink) {
        if (!storeLink.contains(MARKET_PREFIX))
            return null;

        int len = storeLink.length();
        int amp = storeLink.indexOf('&', MARKET_PREFIX.length());
        int endIndex = (amp != -1) ? amp : len;
        return storeLink.substring(MARKET_PREFIX.length(), endIndex);
    }

    @SuppressLint("WrongConstant")
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Any failure, such as an unknown package, is reported as not installed.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch(Throwable e) {
            return false;
        }
    }

    @SuppressLint("WrongConstant")
    public static void openPlayStore(Context context, String storeLink, PackageInstallListener listener) {
        // Without a listener, nothing is registered and the store is simply opened.
        if (listener != null) {
            // This is null when the link lacks the market prefix. HashMap accepts a null key, so
            // the listener is still stored.
            String pckgName = getPackageName(storeLink);
            JTPackageInstalledEventService.stopMonitoring(context);

            try {
                JTPackageInstalledEventService.lock.lock();
                if (JTPackageInstalledEventService.installListeners == null) {
                    JTPackageInstalledEventService.installListeners = new HashMap<>();
                }

                Set<PackageInstallListener> listeners = JTPackageInstalledEventService.installListeners.get(pckgName);
                // Listeners for the same package share one set, so several can wait on one
                // install. The set is put into the map only when it was just created.
                boolean alreadyExists = true;
                if (listeners == null) {
                    listeners = new HashSet<>();
                    alreadyExists = false;
                }

                listeners.add(listener);
                if (!alreadyExists) {
                    JTPackageInstalledEventService.installListeners.put(pckgName, listeners);
                }
            } finally {
                // Unlocking in finally keeps the lock from staying held if registration throws.
                JTPackageInstalledEventService.lock.unlock();
            }

            try {
                Intent serviceIntent = new Intent(context, JTPackageInstalledEventService.class);
                // A failure to start the service is swallowed, so the store still opens.
                context.startService(serviceIntent);
            } catch (Throwable e) {
                // ignored
            }
        }

        // The market link opens the store app; only when no app takes it is its web form started.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            // no market app: the web form below is opened instead
        }

        // Turns the market link into its web form for the fallback.
        storeLink = storeLink.replace(MARKET_PREFIX, "https://play.google.com/store/apps/details?id=");
        intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(storeLink));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This start is not caught, so an ActivityNotFoundException here reaches the caller.
        context.startActivity(intent);
    }
}
