// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the show callback of a rewarded ad.
package com.google.android.gms.ads.f;

public abstract class c {
    /** Opened. */
    public void a() {}
    /** Failed to show. */
    public void a(com.google.android.gms.ads.a_2 error) {}
    /** The reward is earned. */
    public void a(a_2 reward) {}
    /** Closed. */
    public void b() {}
}
