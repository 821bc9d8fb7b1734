/*
 * Bridges a JavaScript game layer and the ad manager. The public static methods are the calls JS
 * makes, and the private underscore methods send results back by evaluating JS code on the GL
 * thread. Calls that create ad views or start a preload or show are posted to the UI thread
 * through the activity held by YTAdMng. Init calls and loaded-state queries run on the caller's
 * thread. Listeners are registered with YTAdMng before the matching preload or show is posted, so
 * they are in place when it starts. An id must first go through initInterAd or initVideo, since
 * YTAdMng ignores ids it has not seen.
 */
package yt.admb.mng;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import yt.admb.base.YTIntersAd;
import yt.admb.base.YTRewardAd;

public class ApiForJs {
    /**
     * The `wAndroidPlatform&&handler&&handler(...)` chain makes the script a no-op when the object
     * or its handler is not defined on the JS side.
     */
    private static void _onInterAdClose(final String id) {
        Log.i("ApiForJs", "_onInterAdClose:" + id);
        YTAdMng.getInstance()._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For an id such as "a1" this evaluates wAndroidPlatform.onInterAdClose("a1").
                String jsCode = String.format("wAndroidPlatform&&wAndroidPlatform.onInterAdClose&&wAndroidPlatform.onInterAdClose(\"%s\")",
                        id);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });
    }

    private static void _onInterAdLoad(final String id, final boolean result) {
        Log.i("ApiForJs", "_onInterAdLoad:" + id);
        YTAdMng.getInstance()._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // %b prints the flag as true or false, so an id of "a1" with a failed load becomes
                // onInterAdLoad("a1",false).
                String jsCode = String.format("wAndroidPlatform&&wAndroidPlatform.onInterAdLoad&&wAndroidPlatform.onInterAdLoad(\"%s\",%b);",
                        id, result);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });
    }

    private static void _onVideoClose(final String id, final boolean result) {
        Log.i("ApiForJs", "_onVideoClose:" + id);
        YTAdMng.getInstance()._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The reward flag from the ad's close becomes the second JS argument.
                String jsCode = String.format("wAndroidPlatform&&wAndroidPlatform.onVideoClose&&wAndroidPlatform.onVideoClose(\"%s\",%b);",
                        id, result);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });
    }

    private static void _onVideoFail(final String id) {
        Log.i("ApiForJs", "_onVideoFail:" + id);
        YTAdMng.getInstance()._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsCode = String.format("wAndroidPlatform&&wAndroidPlatform.onVideoFail&&wAndroidPlatform.onVideoFail(\"%s\");",
                        id);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });
    }

    public static void hideBanner() {
        Log.i("ApiForJs", "hideBanner:");
        // Banner calls are posted to the UI thread because they change views inside the activity.
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().hideBannerAd();
            }
        });
    }

    public static void initBanner(final String id) {
        Log.i("ApiForJs", "initBanner:" + id);
        // YTAdMng.initBanner adds the banner container to the activity's content, so it has to run
        // on the UI thread.
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().initBanner(id);
            }
        });
    }

    public static void initInterAd(final String id) {
        Log.i("ApiForJs", "initInterAd:" + id);
        // Runs synchronously on the caller's thread, so a following preload, query or show for the
        // same id finds the ad object.
        YTAdMng.getInstance().initIntersAd(id);
    }

    public static void initVideo(final String id) {
        Log.i("ApiForJs", "initVideo:" + id);
        YTAdMng.getInstance().initRewardAd(id);
    }

    public static boolean isBannerLoaded() {
        Log.i("ApiForJs", "isBannerLoaded:");
        // Answers synchronously on the calling thread. The result goes straight back to JS instead
        // of through a callback.
        return YTAdMng.getInstance().isBannerLoaded();
    }

    public static boolean isBannerVisible() {
        Log.i("ApiForJs", "isBannerVisible:");
        return YTAdMng.getInstance().getBannerState();
    }

    public static boolean isInterAdLoaded(final String id) {
        Log.i("ApiForJs", "isInterAdLoaded:" + id);
        // Returns false for an id never passed to initInterAd.
        return YTAdMng.getInstance().interAdsIsLoadedSyn(id);
    }

    public static boolean isVideoLoaded(final String id) {
        Log.i("ApiForJs", "isVideoLoaded:" + id);
        return YTAdMng.getInstance().rewardAdIsLoadedSyn(id);
    }

    public static void preloadInterAd(final String id) {
        Log.i("ApiForJs", "preloadInterAd:" + id);
        // Maps the two load outcomes to the single JS handler onInterAdLoad, with true for success
        // and false for failure.
        YTIntersAd.IntersAdLoadListener listener = new YTIntersAd.IntersAdLoadListener() {
            @Override
            public void onAdLoadedFail() {
                _onInterAdLoad(id, false);
            }

            @Override
            public void onAdLoadedSuccss() {
                _onInterAdLoad(id, true);
            }
        };
        // YTAdMng hands this listener to the ad's isLoadedAsyn. For an unknown id nothing is
        // registered, and JS never hears back.
        YTAdMng.getInstance().setIntersAdLoadCallback(id, listener);
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().preloadIntersAd(id);
            }
        });
    }

    public static void preloadVideo(final String id) {
        Log.i("ApiForJs", "preloadVideo:" + id);
        // No load listener is registered here, so JS learns whether the video loaded only by
        // polling isVideoLoaded.
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().preloadRewardAd(id);
            }
        });
    }

    public static void showBanner() {
        Log.i("ApiForJs", "showBanner:");
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().showBannerAd();
            }
        });
    }

    public static void showInterAd(final String id) {
        Log.i("ApiForJs", "showInterAd:" + id);
        // Only a close is forwarded to JS. onAdFinish and onAdNotShowed are empty, so an
        // interstitial that does not show sends JS nothing.
        YTIntersAd.InterstitialAdListener listener = new YTIntersAd.InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                _onInterAdClose(id);
            }

            @Override
            public void onAdFinish() {

            }

            @Override
            public void onAdNotShowed() {

            }
        };
        YTAdMng.getInstance().setIntersAdShowCallback(id, listener);
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().showIntersAd(id);
            }
        });
    }

    public static void showVideo(final String id) {
        Log.i("ApiForJs", "showVideo:" + id);
        // Exactly one of onVideoClose or onVideoFail reaches JS for each show of an id given to
        // initVideo.
        YTRewardAd.RewardedAdListener listener = new YTRewardAd.RewardedAdListener() {
            @Override
            public void onAdClosed(boolean rewarded) {
                _onVideoClose(id, rewarded);
            }

            @Override
            public void onAdShowFail() {
                _onVideoFail(id);
            }
        };
        // Registered before the show is posted, so a failure raised by showRewardAd already finds
        // this listener.
        YTAdMng.getInstance().setVideoShowCallback(id, listener);
        YTAdMng.getInstance()._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YTAdMng.getInstance().showRewardAd(id);
            }
        });
    }
}
