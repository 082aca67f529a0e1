// Stand-in for the AdMob SDK's precondition helper (no network): null check.
package d.f.b.a.b.i;

public class j {
    /** Returns obj, or throws NullPointerException(message) when it is null. */
    public static <T> T f(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
