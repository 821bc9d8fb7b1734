// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is an error.
package com.google.android.gms.ads;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{code: " + code + ", message: " + message + "}";
    }
}
