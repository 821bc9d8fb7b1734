// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the banner and interstitial listener; each callback does nothing by default.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** Loaded. */
    public void a() {}
    /** Failed to load. */
    public void a(l error) {}
    /** Opened. */
    public void b() {}
    /** Closed. */
    public void c() {}
    /** Left the application. */
    public void d() {}
    /** Clicked. */
    public void e() {}
}
