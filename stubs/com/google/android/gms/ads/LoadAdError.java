// Stand-in for the AdMob SDK's load error (no network): reported when the ad unit id is empty.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
