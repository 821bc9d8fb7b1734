// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is an ad request, built by `new e_2.a_2().a()`.
package com.google.android.gms.ads;

public class e_2 {
    private e_2() {}

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
