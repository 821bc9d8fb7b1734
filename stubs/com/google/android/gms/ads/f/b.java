// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the rewarded ad.
package com.google.android.gms.ads.f;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.n;

public class b {
    private final String adUnitId;
    private boolean loaded = false;

    public b(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void a(e_2 request, final d callback) {
        n.load(adUnitId, () -> {
            loaded = true;
            callback.a();
        }, error -> callback.a(error));
    }

    /** Shows the loaded ad once: opened, reward earned, closed; without one, it fails to show. */
    public void a(Activity activity, final c callback) {
        final boolean ready = loaded;
        loaded = false;
        n.post(() -> {
            if (!ready) {
                callback.a(new com.google.android.gms.ads.a_2(4, "The ad is not loaded"));
                return;
            }
            callback.a();
            callback.a(new a_2());
            callback.b();
        });
    }
}
