// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c.b;
import com.google.android.gms.ads.c.c;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public class n {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    /** Starts the SDK; the listener hears that it is ready. */
    public static void a(Context context, final c listener) {
        post(() -> listener.a(new b()));
    }

    /** As with the real SDK, results reach the main thread later, never inside the call. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Loads an ad of the given unit: a well-formed id loads, any other fails with an error naming it. */
    public static void load(final String adUnitId, final Runnable loaded, final Consumer<l> failed) {
        post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                loaded.run();
            } else {
                failed.accept(new l(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }
}
