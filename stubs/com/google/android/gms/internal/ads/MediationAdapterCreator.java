// Stand-in for the AdMob SDK's mediation adapter creator (no network): carries nothing.
package com.google.android.gms.internal.ads;

public class MediationAdapterCreator {
}
