// Stand-in for the AdMob SDK's precondition helper (no network): null check.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Returns reference, or throws NullPointerException(errorMessage) when it is null. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
