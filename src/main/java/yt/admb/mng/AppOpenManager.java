/*
 * Keeps at most one loaded app-open ad for the application and shows it on request. fetchAd starts
 * a load unless a fresh ad is already held. A successful load stores the ad with its load time,
 * and isAdAvailable accepts it for 4 hours. showAdIfAvailable shows the stored ad through content
 * callbacks. Those callbacks track isShowingAd, drop the ad, fetch a replacement and call the
 * completion listener.
 */
package yt.admb.mng;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.a.a_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.l;

import java.util.Date;

public class AppOpenManager {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    private final Application myApplication;
    private a_2 appOpenAd = null;
    private a_2.a_3 loadCallback;
    /**
     * Milliseconds since the epoch when appOpenAd was stored; it stays 0 until the first
     * successful load.
     */
    private long loadTime = 0;
    /**
     * While true, showAdIfAvailable refuses to show; it is set and cleared by the content
     * callbacks below.
     */
    public boolean isShowingAd = false;
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        fetchAd();
    }

    private e_2 getAdRequest() {
        return new e_2.a_2().a();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With numHours 4 the limit is 14400000 ms, so an ad loaded 3 hours ago (10800000 ms)
        // still counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void fetchAd() {
        // A fresh ad is kept, but one older than 4 hours gets replaced by a new load.
        if (isAdAvailable()) {
            return;
        }
        // A successful load replaces appOpenAd and resets loadTime. A failed load only logs and
        // leaves appOpenAd as it was.
        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void a(a_2 ad) {
                        super.a(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d(LOG_TAG, "onAppOpenAdLoaded: ");
                    }

                    @Override
                    public void a(l loadAdError) {
                        super.a(loadAdError);
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad: " + loadAdError.toString());
                    }
                };
        // 1 = portrait orientation
        a_2.a(
                this.myApplication, AD_UNIT_ID, getAdRequest(),
                1, this.loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null
                && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable(
            final Activity activity,
            final OnShowAdCompleteListener onShowAdCompleteListener) {
        Log.d(LOG_TAG, "showAdIfAvailable");
        // In this case the listener is not called; only a fetch is started, so a caller waiting on
        // the listener needs another way on, as AppOpenActivity has with its timer.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
            return;
        }
        Log.d(LOG_TAG, "Will show ad.");

        j fullScreenContentCallback =
                new j() {
                    @Override
                    public void a() {
                        // Blocks any second show while this ad is up.
                        isShowingAd = true;
                    }

                    @Override
                    public void a(com.google.android.gms.ads.a_2 adError) {
                        // An ad that failed to show is dropped and a new one is fetched.
                        appOpenAd = null;
                        fetchAd();
                        if (onShowAdCompleteListener != null) {
                            onShowAdCompleteListener.onShowAdComplete();
                        }
                    }

                    @Override
                    public void b() {
                        // The listener runs before the state is reset. A show requested from
                        // inside it is refused while isShowingAd is still true.
                        if (onShowAdCompleteListener != null) {
                            onShowAdCompleteListener.onShowAdComplete();
                        }
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }
                };

        appOpenAd.a(activity, fullScreenContentCallback);
    }
    /**
     * Callers may pass null; both callbacks that use it check for that.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
