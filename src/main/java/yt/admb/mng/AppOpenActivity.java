/*
 * Acts as a splash screen that waits up to COUNTER_TIME seconds for an app-open ad before opening
 * the game's AppActivity. On every timer tick it asks MyApplication whether an ad is ready and
 * shows one at most once. The game activity is then started by the ad's completion listener or, if
 * no ad was shown, when the count ends.
 */
package yt.admb.mng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

public class AppOpenActivity extends Activity {
    private static final String LOG_TAG = "AppOpenActivity";
    // General Settings
    private static final long COUNTER_TIME = 5;
    /**
     * Set before showAppOpenAd is called. Later ticks and onFinish therefore neither show a second
     * ad nor start the game themselves.
     */
    boolean hasShowAppOpenAd = false;
    private long secondsRemaining;
    private CountDownTimer countDownTimer;

    private void createTimer(long seconds) {
        countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds the remaining time up to whole seconds, so 3400 ms left gives 3 +
                        // 1 = 4.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        Log.e("AppOpenActivity", "onTick");
                        checkAppOpenAdAndShow();
                    }

                    @Override
                    public void onFinish() {
                        Log.e("AppOpenActivity", "onFinish");
                        secondsRemaining = 0;
                        // A last check at the end still shows an ad that became ready after the
                        // final tick.
                        checkAppOpenAdAndShow();
                        if(hasShowAppOpenAd){
                            return;
                        } else {
                            startMainActivity();
                        }
                    }
                };
        countDownTimer.start();
    }

    public void checkAppOpenAdAndShow() {
        // When the application is not a MyApplication, no ad is ever shown and the splash only
        // waits for onFinish.
        if (getApplication() instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) getApplication();
            if (myApplication.checkAppOpenAdAvailable()) {
                if(hasShowAppOpenAd){
                    return;
                }
                hasShowAppOpenAd = true;
                myApplication.showAppOpenAd(this, new AppOpenManager.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        startMainActivity();
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTimer(COUNTER_TIME);
        Log.e(LOG_TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash that is left before the count ends opens nothing.
        countDownTimer.cancel();
    }

    public void startMainActivity() {
        Log.e(LOG_TAG, "startMainActivity");
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // finish removes the splash, so leaving the game does not come back to it.
        finish();
    }
}
