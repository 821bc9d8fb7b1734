// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is a load error.
package com.google.android.gms.ads;

public class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
