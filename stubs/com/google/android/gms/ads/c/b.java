// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the status that starting the SDK reports.
package com.google.android.gms.ads.c;

public class b {
    @Override
    public String toString() {
        return "ready";
    }
}
