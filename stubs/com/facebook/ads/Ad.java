// Stand-in for the Facebook SDK's ad type (no network): what listeners are told about.
package com.facebook.ads;

public interface Ad {
}
