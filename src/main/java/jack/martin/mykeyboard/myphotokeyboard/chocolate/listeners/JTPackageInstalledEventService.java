/*
 * Keeps a process-wide map from package name to the listeners waiting for that package, and runs a
 * service that watches for those installs in two ways: a receiver for package broadcasts and a
 * timer that polls every watched package. Both paths end in notifyPackageInstalled, which calls
 * and then drops the package's listeners under a static lock, and stops the service once no
 * package is left. The service also stops itself when the map is null or empty at a tick, or when
 * the timer runs out, and onDestroy clears the whole map.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.IBinder;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTAppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class JTPackageInstalledEventService extends Service {
    public BroadCastReceiver receiver;
    /**
     * Shared by the service and its static callers; null means nothing is watched, and onDestroy
     * sets it back to null, which drops every waiting listener.
     */
    public static Map<String, Set<PackageInstallListener>> installListeners;

    /**
     * Held while a package's listeners run and its entry is removed, so two notifications for the
     * same package do not both call the set: the second finds the entry gone.
     */
    public static ReentrantLock lock = new ReentrantLock ();
    public CountDownTimer timer;

    public static interface PackageInstallListener {
        void onInstallPackage( String packageName );
    }

    public static class  BroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive( Context context, Intent intent ) {
            if (intent != null && intent.getData() != null) {
                // For a data URI such as package:com.example.app, the scheme-specific part is the
                // package name com.example.app.
                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                if (packageName != null) {
                    notifyPackageInstalled( context, packageName );
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Checks every 2 seconds, for 10 minutes, whether the watched packages are installed
        timer = new CountDownTimer(600000, 2000 ) {
            @Override
            public void onTick( long timesMillis ) {
                checkAppsInstalled();
            }

            @Override
            public void onFinish() {
                JTPackageInstalledEventService.stopMonitoring( JTPackageInstalledEventService.this );
            }
        };
        // With a 600000 ms span and a 2000 ms interval, the check runs about 300 times before
        // onFinish stops the service.
        timer.start();

        receiver = new BroadCastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( Intent.ACTION_PACKAGE_INSTALL );
        intentFilter.addAction( Intent.ACTION_PACKAGE_ADDED );
        // package broadcasts carry a "package:" URI, which a filter without this scheme never matches
        intentFilter.addDataScheme( "package" );

        registerReceiver( receiver, intentFilter );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if( receiver != null ) {
            unregisterReceiver( receiver );
        }

        if( timer != null ) {
            timer.cancel();
        }

        installListeners = null;
    }

    @Override
    public IBinder onBind( Intent intent ) {
        return null;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId ) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts both the timer and the receiver.
        return START_STICKY;
    }

    public static void notifyPackageInstalled( final Context context, final String packageName ) {
        try {
            lock.lock();
            if( installListeners != null ) {
                Set<PackageInstallListener> listeners = installListeners.get( packageName );
                if( listeners != null ) {
                    for( PackageInstallListener listener : listeners ) {
                        if( listener != null ) {
                            // Listeners run while the lock is held, so a listener that calls back
                            // into this method on the same thread re-enters the reentrant lock
                            // rather than blocking.
                            listener.onInstallPackage( packageName );
                        }
                    }
                    // Removing the entry makes each listener set fire once; a later broadcast or
                    // tick for the same package finds no set and does nothing.
                    installListeners.remove( packageName );
                    // Released early so stopMonitoring runs without the lock; the finally block
                    // then sees the lock is no longer held and skips a second unlock, which would
                    // throw IllegalMonitorStateException.
                    lock.unlock();

                    // Nothing left to watch: stop the service
                    if( installListeners == null || installListeners.keySet().size() == 0 ) {
                        JTPackageInstalledEventService.stopMonitoring( context );
                    }
                }
            }
        }
        finally {
            // The lock is still held here only when the map was null or had no set for the
            // package, the two paths that skip the early unlock.
            if( lock.isHeldByCurrentThread() ) {
                lock.unlock();
            }
        }
    }

    private void checkAppsInstalled() {
        try {
            if (this != null) {
                if (installListeners == null) {
                    stopMonitoring(this);
                } else {
                    Set<String> packages = installListeners.keySet();

                    if ( packages.size()== 0 ) {
                        stopMonitoring(this);
                    } else {
                        // Packages are gathered first and notified afterwards because
                        // notifyPackageInstalled removes keys from the map, which would change the
                        // key set while it is being iterated.
                        List<String> packagesToRemove = new ArrayList<String>();

                        Iterator<String> i = packages.iterator();

                        while (i.hasNext()) {
                            String packageName = i.next();

                            if (JTAppUtils.isPackageInstalled( this, packageName)) {
                                packagesToRemove.add( packageName );
                            }
                        }

                        for (String packageName : packagesToRemove) {
                            notifyPackageInstalled(this, packageName);
                        }
                    }
                }
            }
        }
        catch ( Throwable ex ) {
        }
    }

    /**
     * Stops the service through an explicit intent; any failure, such as a null context, is
     * swallowed.
     */
    public static void stopMonitoring( Context context ) {
        try {
            Intent intent = new Intent( context, JTPackageInstalledEventService.class );
            context.stopService( intent );
        }
        catch( Throwable ex ) {}
    }
}
