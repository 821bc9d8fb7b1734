// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private String adUnitId;
    private c_2 listener;
    private boolean loaded = false;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        n.load(adUnitId, () -> {
            loaded = true;
            listener.a();
        }, error -> listener.a(error));
    }

    /** Shows the loaded ad once: opened, then closed. Without a loaded ad nothing shows. */
    public void a() {
        if (!loaded) {
            return;
        }
        loaded = false;
        n.post(() -> {
            listener.b();
            listener.c();
        });
    }
}
