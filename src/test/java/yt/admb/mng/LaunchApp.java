package yt.admb.mng;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, then plays the game script's part with the ad unit ids given
 * as -Dbanner, -Dinter and -Dvideo (the last two may list several, comma-separated), and prints
 * the app's log. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final String TAG = "LaunchApp";

    @Test
    public void run() throws Exception {
        AppRun.launch();
        String banner = System.getProperty("banner", "");
        ApiForJs.initBanner(banner);
        ApiForJs.showBanner();
        AppRun.idle(java.time.Duration.ofSeconds(1));
        Log.i(TAG, "isBannerLoaded: " + ApiForJs.isBannerLoaded() + ", isBannerVisible: " + ApiForJs.isBannerVisible());
        for (String id : System.getProperty("inter", "").split(",")) {
            ApiForJs.initInterAd(id);
            ApiForJs.preloadInterAd(id);
            AppRun.idle(java.time.Duration.ofSeconds(1));
            Log.i(TAG, "isInterAdLoaded(" + id + "): " + ApiForJs.isInterAdLoaded(id));
            ApiForJs.showInterAd(id);
            AppRun.idle(java.time.Duration.ofSeconds(1));
        }
        for (String id : System.getProperty("video", "").split(",")) {
            ApiForJs.initVideo(id);
            ApiForJs.preloadVideo(id);
            AppRun.idle(java.time.Duration.ofSeconds(1));
            Log.i(TAG, "isVideoLoaded(" + id + "): " + ApiForJs.isVideoLoaded(id));
            ApiForJs.showVideo(id);
            AppRun.idle(java.time.Duration.ofSeconds(1));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
