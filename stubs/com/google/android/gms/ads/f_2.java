// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is an ad size.
package com.google.android.gms.ads;

public class f_2 {
    /** The standard banner, in dp. */
    public static final f_2 a = new f_2(320, 50);

    final int width;
    final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
