// Stand-in for the AdMob SDK's ad error (no network): carries no details.
package com.google.android.gms.ads;

public class AdError {
}
