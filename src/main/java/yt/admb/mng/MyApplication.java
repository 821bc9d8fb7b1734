/*
 * Starts the ad SDK through YTAdMng, tracks the most recently started activity and owns the single
 * AppOpenManager. When the app comes to the foreground, it may show an app-open ad over the
 * current activity. That attempt is limited to once per 10 seconds and then gated by a random
 * ratio. The splash screen calls the same show path with its own completion listener.
 */
package yt.admb.mng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.f;
import androidx.lifecycle.h;
import androidx.lifecycle.p;
import androidx.lifecycle.q;

import java.util.Date;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, h {
    /**
     * Static and null until onCreate; both methods that use it check for null first.
     */
    private static AppOpenManager appOpenManager;
    private static final String LOG_TAG = "MyApplication";
    private Activity currentActivity;
    /**
     * 0 means no foreground attempt yet, so the first one skips both the time check and the random
     * check.
     */
    public long lastShowMoveToForegroundAdDate = 0;
    /**
     * Probability of a foreground attempt once 10 seconds have passed.
     */
    public double ratioShowMoveToForegroundAd = 0.5;

    public boolean checkAppOpenAdAvailable(){
        if (appOpenManager != null) {
            return appOpenManager.isAdAvailable();
        } else {
            Log.d(LOG_TAG, "appOpenManager == null");
        }
        return false ;
    }
    protected boolean checkEnableShowMoveToForegroundAd(){
        if (lastShowMoveToForegroundAdDate == 0) {
            Log.d(LOG_TAG, "checkEnableShowMoveToForegroundAd firstShow: ");
            return true;
        }
        long timeOut = 10000;
        long dateDifference = (new Date()).getTime() - this.lastShowMoveToForegroundAdDate;
        Log.d(LOG_TAG, "checkEnableShowMoveToForegroundAd 1: " + dateDifference + "," + this.lastShowMoveToForegroundAdDate);
        // An attempt 4000 ms after the previous one is refused, because 4000 < 10000.
        if (dateDifference < timeOut) {
            return false;
        }
        // Math.random returns a value in [0, 1). With a ratio of 0.5, a draw of 0.3 shows the ad
        // and a draw of 0.7 does not.
        double r = Math.random();
        boolean isShowResult = r < ratioShowMoveToForegroundAd;
        Log.d(LOG_TAG, "checkEnableShowMoveToForegroundAd 2: " + isShowResult + "," + r + "," + ratioShowMoveToForegroundAd);
        return isShowResult;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YTAdMng.getInstance().initialize(this);
        registerActivityLifecycleCallbacks(this);
        q.a().getLifecycle().a(this);

        // Created after the SDK initialise call; its constructor starts the first fetch.
        appOpenManager = new AppOpenManager(this);
        Log.d(LOG_TAG, "onCreate");
    }

    @p(a = f.a_2.ON_START)
    protected void onMoveToForeground() {
        Log.d(LOG_TAG, "onMoveToForeground: ");
        // The splash screen shows its own ad, so coming to the foreground there shows nothing
        // extra.
        if (currentActivity instanceof AppOpenActivity) {
            return;
        }
        if (!checkEnableShowMoveToForegroundAd()) {
            return;
        }
        // The time is recorded once the checks pass, even if showAdIfAvailable then has no ad to
        // show.
        lastShowMoveToForegroundAdDate =(new Date()).getTime();
        // currentActivity is the last activity started; the null listener means nothing runs after
        // this ad.
        showAppOpenAd(currentActivity, null);
    }

    public void showAppOpenAd(
            Activity activity,
            AppOpenManager.OnShowAdCompleteListener onShowAdCompleteListener) {
        if (appOpenManager != null) {
            appOpenManager.showAdIfAvailable(activity, onShowAdCompleteListener);
        } else {
            Log.d(LOG_TAG, "appOpenManager == null");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public void onActivityStarted(Activity activity) {
        // The only tracked activity state; the other lifecycle callbacks do nothing.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
