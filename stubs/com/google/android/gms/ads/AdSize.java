// Stand-in for the AdMob SDK's banner size (no network): carries nothing.
package com.google.android.gms.ads;

public class AdSize {
}
