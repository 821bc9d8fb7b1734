// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the listener that hears the SDK has started.
package com.google.android.gms.ads.c;

public interface c {
    void a(b status);
}
