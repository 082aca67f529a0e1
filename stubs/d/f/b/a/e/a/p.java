// Stand-in for the AdMob SDK's native loader builder (no network): collects the listener, b() builds the loader.
package d.f.b.a.e.a;

import android.os.RemoteException;

public class p {
    private final t1 loader = new t1();

    p(String adUnitId) {
        loader.adUnitId = adUnitId;
    }

    /** Adds the native-ad-loaded listener (it has nothing to be told). */
    public void T2(yf listener) throws RemoteException {
    }

    /** Sets the ad listener that hears loaded / failed. */
    public void y1(cs2 listener) throws RemoteException {
        loader.listener = listener.listener;
    }

    public s1 b() throws RemoteException {
        return new s1(loader);
    }
}
