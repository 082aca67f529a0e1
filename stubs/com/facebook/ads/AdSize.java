// Stand-in for the Facebook SDK's banner size (no network): carries nothing.
package com.facebook.ads;

public class AdSize {
}
