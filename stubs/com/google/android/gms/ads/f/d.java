// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the load callback of a rewarded ad.
package com.google.android.gms.ads.f;

import com.google.android.gms.ads.l;

public abstract class d {
    /** Loaded. */
    public void a() {}
    /** Failed to load. */
    public void a(l error) {}
}
