// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the show callback of an app open ad.
package com.google.android.gms.ads;

public abstract class j {
    /** Shown. */
    public void a() {}
    /** Failed to show. */
    public void a(a_2 error) {}
    /** Dismissed. */
    public void b() {}
}
