// Stand-in for the AdMob SDK's native ad request builder (no network): testDevices is the set of extra strings.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class InternalAdRequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
