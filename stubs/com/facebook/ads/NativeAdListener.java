// Stand-in for the Facebook SDK's native ad listener (no network): adds media downloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
