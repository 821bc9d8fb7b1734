/*
 * Drives the game script's ad calls through ApiForJs under Robolectric: each test launches the app
 * with AppRun, makes calls, then checks the scripts logged under the bridge tag and the ad event
 * logs. The ad SDK classes deliver every result through tasks posted to the main looper, so a test
 * must idle before reading answers; AppRun.scripts idles one second first. Every test ends by
 * clearing the singletons, so each one starts as a new process would.
 */
package yt.admb.mng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import yt.admb.AltAdTool;
import yt.admb.base.YTRewardAd;

/** The game script's ad calls through ApiForJs, and the ad events they log. */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {
    /**
     * These ids match the pattern ca-app-pub-digits/digits that the ad SDK checks, so their loads
     * succeed.
     */
    private static final String BANNER = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTER = "ca-app-pub-3940256099942544/1033173712";
    private static final String VIDEO = "ca-app-pub-3940256099942544/5224354917";
    /**
     * A dash stands where the pattern needs the slash, so every load of this id fails with an
     * invalid-id error.
     */
    private static final String MISTYPED = "ca-app-pub-3940256099942544-1033173712";

    /**
     * Nulls the static instances of YTAdMng, AltAdTool and the process lifecycle owner, so the
     * next test's launch initializes them afresh.
     */
    @After
    public void newProcess() throws ReflectiveOperationException {
        AppRun.reset();
    }

    /**
     * Prefixes the call with a guard on its method name, taken up to the first '('. For example,
     * onInterAdLoad("x",true); becomes
     * wAndroidPlatform&&wAndroidPlatform.onInterAdLoad&&wAndroidPlatform.onInterAdLoad("x",true);.
     * The call must contain '(': with none, indexOf gives -1 and substring throws.
     */
    private static String script(String call) {
        return "wAndroidPlatform&&wAndroidPlatform." + call.substring(0, call.indexOf('('))
                + "&&wAndroidPlatform." + call;
    }

    /** The ad types of the events logged under this event name. */
    private static List<String> events(String name) {
        List<String> types = new ArrayList<>();
        for (String message : AppRun.logs(name)) {
            // Turns a message such as ___{"ad_type":"banner",...} into banner; a message with no
            // ad_type matches nothing and is kept whole.
            types.add(message.replaceAll(".*\"ad_type\":\"(\\w+)\".*", "$1"));
        }
        return types;
    }

    /**
     * The list is returned at once and filled whenever the listener answers, so a pending load
     * leaves it empty until the main looper runs.
     */
    private static List<Boolean> rewardLoadAnswers(String id) {
        List<Boolean> answers = new ArrayList<>();
        YTAdMng.getInstance().rewardAdIsLoadedAsyn(id, new YTRewardAd.RewardedAdLoadListener() {
            @Override
            public void onAdLoadedSuccss() {
                answers.add(true);
            }

            @Override
            public void onAdLoadedFail() {
                answers.add(false);
            }
        });
        return answers;
    }

    @Test
    public void bannerSitsAtTheBottomLoadsShowsHidesAndTaps() throws Exception {
        Activity game = AppRun.launch().get();
        ApiForJs.initBanner(BANNER);
        AppRun.scripts();
        assertTrue(ApiForJs.isBannerLoaded());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner's holder is expected to be the last view added to the content view.
        FrameLayout holder = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) holder.getLayoutParams()).gravity);
        AdView banner = (AdView) holder.getChildAt(0);
        // A loaded banner stays hidden until showBanner.
        assertEquals(View.GONE, banner.getVisibility());

        ApiForJs.showBanner();
        assertTrue(ApiForJs.isBannerVisible());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The AdView reports a click and then leaving the application, yet exactly one ad_click
        // event is expected.
        banner.performClick();
        assertEquals(List.of("banner"), events("ad_click"));
        ApiForJs.hideBanner();
        assertFalse(ApiForJs.isBannerVisible());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialAnswersItsLoadAndItsClose() throws Exception {
        AppRun.launch();
        ApiForJs.initInterAd(INTER);
        ApiForJs.preloadInterAd(INTER);
        assertEquals(List.of(script("onInterAdLoad(\"" + INTER + "\",true);")), AppRun.scripts());
        assertTrue(ApiForJs.isInterAdLoaded(INTER));
        ApiForJs.showInterAd(INTER);
        // Index 0 is the earlier load answer, because scripts returns every script logged so far.
        assertEquals(script("onInterAdClose(\"" + INTER + "\")"), AppRun.scripts().get(1));
        assertFalse(ApiForJs.isInterAdLoaded(INTER));
    }

    @Test
    public void rewardedVideoLoadsAndAnswersItsRewardedClose() throws Exception {
        AppRun.launch();
        ApiForJs.initVideo(VIDEO);
        ApiForJs.preloadVideo(VIDEO);
        AppRun.scripts();
        assertTrue(ApiForJs.isVideoLoaded(VIDEO));
        // With the ad already loaded, the answer is expected within the call, before any idling.
        assertEquals(List.of(true), rewardLoadAnswers(VIDEO));
        ApiForJs.showVideo(VIDEO);
        assertEquals(List.of(script("onVideoClose(\"" + VIDEO + "\",true);")), AppRun.scripts());
        // Showing uses the ad up: the rewarded ad clears its loaded flag at show time.
        assertFalse(ApiForJs.isVideoLoaded(VIDEO));
    }

    @Test
    public void adEventsAreLoggedOnlyOnceTheGameActivityIsGiven() throws Exception {
        // Before launch no activity has reached AltAdTool, so the event yields one error log and
        // no ad_show event.
        AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show, AltAdTool.AdType.banner, 0);
        assertEquals(List.of("onAltAd Error"), AppRun.logs("___thinkingAnalytics:"));
        assertEquals(List.of(), events("ad_show"));

        AppRun.launch();
        ApiForJs.initBanner(BANNER);
        ApiForJs.initInterAd(INTER);
        ApiForJs.initVideo(VIDEO);
        ApiForJs.preloadInterAd(INTER);
        ApiForJs.preloadVideo(VIDEO);
        AppRun.scripts();
        ApiForJs.showBanner();
        ApiForJs.showInterAd(INTER);
        ApiForJs.showVideo(VIDEO);
        AppRun.scripts();
        assertEquals(List.of("banner", "interAd", "video"), events("ad_show"));
        assertEquals(List.of("banner", "interAd", "video"), events("ad_show_successed"));
        assertTrue(AppRun.logs("ad_show").get(0).startsWith("___{\"ad_type\":\"banner\",\"ad_situation\":0,"));
        // The pre-launch error stays the only message under this tag.
        assertEquals(1, AppRun.logs("___thinkingAnalytics:").size());
    }

    @Test
    public void unknownIdsAnswerNothing() throws Exception {
        // No init call was made, so these ids are unknown and nothing answers.
        AppRun.launch();
        ApiForJs.preloadInterAd(INTER);
        ApiForJs.showInterAd(INTER);
        ApiForJs.preloadVideo(VIDEO);
        ApiForJs.showVideo(VIDEO);
        List<Boolean> answers = rewardLoadAnswers(VIDEO);
        assertEquals(List.of(), AppRun.scripts());
        assertEquals(List.of(), answers);
        assertFalse(ApiForJs.isInterAdLoaded(INTER));
        assertFalse(ApiForJs.isVideoLoaded(VIDEO));
    }

    @Test
    public void failedLoadsAnswerFalseAndLogAFailure() throws Exception {
        AppRun.launch();
        ApiForJs.initBanner(MISTYPED);
        ApiForJs.initInterAd(MISTYPED);
        ApiForJs.initVideo(MISTYPED);
        ApiForJs.preloadInterAd(MISTYPED);
        ApiForJs.preloadVideo(MISTYPED);
        // Only the interstitial answers the script on load; the banner and video failures appear
        // as ad_show_failed events.
        assertEquals(List.of(script("onInterAdLoad(\"" + MISTYPED + "\",false);")), AppRun.scripts());
        assertEquals(List.of("banner", "interAd", "video"), events("ad_show_failed"));
        assertFalse(ApiForJs.isBannerLoaded());
        assertFalse(ApiForJs.isInterAdLoaded(MISTYPED));
        assertFalse(ApiForJs.isVideoLoaded(MISTYPED));
        assertEquals(List.of(false), rewardLoadAnswers(MISTYPED));
        ApiForJs.showVideo(MISTYPED);
        // Index 0 is the failed interstitial load answer.
        assertEquals(script("onVideoFail(\"" + MISTYPED + "\");"), AppRun.scripts().get(1));
    }

    @Test
    public void aPendingLoadSendsNoSecondRequestAndAnswersWhenItEnds() throws Exception {
        AppRun.launch();
        ApiForJs.initInterAd(INTER);
        ApiForJs.preloadInterAd(INTER);
        // The second preload while the first is pending must not start another request, checked by
        // the single loaded log per ad.
        ApiForJs.preloadInterAd(INTER);
        ApiForJs.initVideo(VIDEO);
        ApiForJs.preloadVideo(VIDEO);
        ApiForJs.preloadVideo(VIDEO);
        List<Boolean> answers = rewardLoadAnswers(VIDEO);
        // Still pending, since the load ends only when the main looper runs inside scripts().
        assertEquals(List.of(), answers);
        assertEquals(1, AppRun.scripts().size());
        assertEquals(List.of(true), answers);
        assertEquals(1, Collections.frequency(AppRun.logs("ads YTIntersAd"), "onAdLoaded:" + INTER));
        assertEquals(1, Collections.frequency(AppRun.logs("ads YTRewardAd"), "onRewardedAdLoaded()"));
    }

    @Test
    public void aVideoShowsFromTheAnswerToItsPendingLoad() throws Exception {
        AppRun.launch();
        ApiForJs.initVideo(VIDEO);
        ApiForJs.preloadVideo(VIDEO);
        // The show is made from inside the load answer, which must work as a plain call.
        YTAdMng.getInstance().rewardAdIsLoadedAsyn(VIDEO, new YTRewardAd.RewardedAdLoadListener() {
            @Override
            public void onAdLoadedSuccss() {
                ApiForJs.showVideo(VIDEO);
            }

            @Override
            public void onAdLoadedFail() {
            }
        });
        assertEquals(List.of(script("onVideoClose(\"" + VIDEO + "\",true);")), AppRun.scripts());
    }

    @Test
    public void aShowWithNoLoadedAdAnswersOnlyAVideoFailure() throws Exception {
        AppRun.launch();
        ApiForJs.initInterAd(INTER);
        ApiForJs.initVideo(VIDEO);
        // With nothing loaded, the interstitial's show returns without posting anything, while the
        // rewarded show fails to show, which yields only onVideoFail.
        ApiForJs.showInterAd(INTER);
        ApiForJs.showVideo(VIDEO);
        assertEquals(List.of(script("onVideoFail(\"" + VIDEO + "\");")), AppRun.scripts());
    }
}
