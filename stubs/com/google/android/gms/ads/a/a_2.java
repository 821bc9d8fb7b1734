// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the app open ad.
package com.google.android.gms.ads.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public class a_2 {
    private a_2() {}

    /** Loads an app open ad; the callback receives it or the error. */
    public static void a(Context context, String adUnitId, e_2 request, int orientation, final a_3 callback) {
        n.load(adUnitId, () -> callback.a(new a_2()), error -> callback.a(error));
    }

    /** Shows the ad over a living activity: shown, then dismissed; else it fails to show. */
    public void a(final Activity activity, final j callback) {
        n.post(() -> {
            if (activity == null || activity.isFinishing()) {
                callback.a(new com.google.android.gms.ads.a_2(1, "No activity to show the ad over"));
                return;
            }
            callback.a();
            callback.b();
        });
    }

    /** The load callback. */
    public abstract static class a_3 {
        /** Loaded. */
        public void a(a_2 ad) {}
        /** Failed to load. */
        public void a(l error) {}
    }
}
