/*
 * Holds the process-wide ad state for the game activity: one banner, and one interstitial and one
 * rewarded ad per id string. Each ad object gets a listener that reports shows, clicks and
 * failures to AltAdTool. init must store the activity before any initBanner, initIntersAd or
 * initRewardAd, because the ad objects and the banner container are built against _activity.
 * Id-keyed calls look the id up in the map and return quietly, or false, for an id never
 * initialised. A repeated init for an id keeps the first object.
 */
package yt.admb.mng;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.c.b;
import com.google.android.gms.ads.c.c;
import com.google.android.gms.ads.n;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

import yt.admb.AltAdListener;
import yt.admb.AltAdTool;
import yt.admb.base.YTBannerAd;
import yt.admb.base.YTIntersAd;
import yt.admb.base.YTRewardAd;

public class YTAdMng {
    /**
     * Created lazily in getInstance; the method is synchronized so concurrent first calls still
     * create only one.
     */
    private static YTAdMng _ytAdMng;
    private String _dec = "ads YTAdMng";
    /**
     * Package-private so ApiForJs can post work to its UI and GL threads; it is assigned only in
     * init.
     */
    AppActivity _activity;
    private YTBannerAd _bannerAd = new YTBannerAd();
    /**
     * Keyed by the ad id passed from JS, with one YTIntersAd per id.
     */
    private Map<String, YTIntersAd> _intersAdMap = new HashMap<>();
    private YTIntersAd _intersAd = new YTIntersAd();
    private Map<String, YTRewardAd> _rewardAdMap = new HashMap<>();
    String _appId;

    public static synchronized YTAdMng getInstance(){
        if(_ytAdMng == null){
            _ytAdMng = new YTAdMng();
        }
        return _ytAdMng;
    }
    public void addBanner() {
        if(_bannerAd.getBannerView(true) != null) {
            // The banner view goes inside a new FrameLayout laid over the activity content,
            // wrapped to its size and anchored bottom-centre.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

            FrameLayout frameLayout = new FrameLayout(_activity);
            _activity.addContentView(frameLayout, adParams);
            frameLayout.addView(_ytAdMng._bannerAd.getBannerView(false));
        }
        // load runs whether or not a banner view was available to add.
        _bannerAd.load();

    }
    public boolean getBannerState(){
        // Exposed to JS as isBannerVisible.
        return _bannerAd._isShowing;
    }
    public void hideBannerAd() {
        _bannerAd.hide();
    }
    public void init(AppActivity pActivity) {
        _activity = pActivity;
    }
    public void initBanner(String adId) {
        // Only the first initBanner takes effect, so a later call with a different id keeps the
        // first banner.
        if(_bannerAd != null && _bannerAd.isInited){
            //already inited
            return;
        }
        _bannerAd.init(_activity,adId);
        addBanner();
        // Each banner show is reported as both ad_show and ad_show_successed. A failed load is
        // reported as ad_show_failed.
        _bannerAd.altAdListener = new AltAdListener() {
            @Override
            public void onAdShow() {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show,AltAdTool.AdType.banner,0);
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show_successed,AltAdTool.AdType.banner,0);
            }
            @Override
            public void onAdClicked() {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_click, AltAdTool.AdType.banner, 0);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show_failed, AltAdTool.AdType.banner, 0);
            }
        };
    }
    public void initIntersAd(String adId) {
        // A duplicate id returns before anything is created, so its listener is not replaced.
        if(_intersAdMap.get(adId) != null) {
            return;
        }
        YTIntersAd intersAd = new YTIntersAd();
        intersAd.init(_activity,adId);
        _intersAdMap.put(adId,intersAd);
        intersAd.altAdListener = new AltAdListener() {
            @Override
            public void onAdShow() {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show,AltAdTool.AdType.interAd,0);
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show_successed,AltAdTool.AdType.interAd,0);
            }
            @Override
            public void onAdClicked() {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_click, AltAdTool.AdType.interAd, 0);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show_failed, AltAdTool.AdType.interAd, 0);
            }
        };
    }
    public void initRewardAd(String adId) {
        if(_rewardAdMap.get(adId) != null) {
            return;
        }
        YTRewardAd rewardAd = new YTRewardAd();
        rewardAd.init(_activity,adId);
        _rewardAdMap.put(adId,rewardAd);
        // Unlike banner and interstitial ads, a video reports ad_show_successed only when it
        // closes with a reward, not at show time.
        rewardAd.altAdListener = new AltAdListener() {
            @Override
            public void onAdShow() {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show,AltAdTool.AdType.video,0);
            }
            @Override
            public void onAdClicked() {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_click, AltAdTool.AdType.video, 0);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show_failed, AltAdTool.AdType.video, 0);
            }
            @Override
            public void onClosed(boolean rewarded) {
                if(rewarded){
                    AltAdTool.getInstance().onAltAd(AltAdTool.AltEvtType.ad_show_successed,AltAdTool.AdType.video,0);
                }
            }
        };
    }
    public void initialize(Context context) {
        // The initialisation result is only logged.
        n.a(context, new c() {
            @Override
            public void a(b initializationStatus) {
                Log.i(_dec,"onInitializationComplete:" + initializationStatus);
            }
        });
    }
    public boolean interAdsIsLoadedSyn(String adId) {
        YTIntersAd intersAd = _intersAdMap.get(adId);
        Log.i(_dec,"showIntersAd id:" + adId);
        if(intersAd == null){
            return false;
        }
        Log.i(_dec,"showIntersAd2 id:" + adId);
        return intersAd.isLoadedSyn();
    }
    public boolean isBannerLoaded() {
        return _bannerAd.isLoaded();
    }
    public void preloadIntersAd(String adId) {
        Log.i(_dec,"preloadIntersAd id:" + adId);
        YTIntersAd intersAd = _intersAdMap.get(adId);
        if(intersAd == null){
            return;
        }
        Log.i(_dec,"preloadIntersAd2 id:" + adId);
        intersAd.preload();
    }
    public void preloadRewardAd(String adId) {
        Log.i(_dec,"preloadRewardAd1 id:" + adId);
        YTRewardAd rewardAd = _rewardAdMap.get(adId);
        if(rewardAd == null){
            return;
        }
        Log.i(_dec,"preloadRewardAd2 id:" + adId);
        rewardAd.preload();
    }
    public void rewardAdIsLoadedAsyn(String adId,YTRewardAd.RewardedAdLoadListener listener) {
        YTRewardAd rewardAd = _rewardAdMap.get(adId);
        if(rewardAd == null){
            return;
        }
        // For an unknown id this returns without calling the listener.
        rewardAd.isLoadedAsyn(listener);
    }
    public boolean rewardAdIsLoadedSyn(String adId) {
        YTRewardAd rewardAd = _rewardAdMap.get(adId);
        if(rewardAd == null){
            return false;
        }
        return rewardAd.isLoadedSyn();
    }
    public void setIntersAdLoadCallback(String adId, YTIntersAd.IntersAdLoadListener listener) {
        Log.i(_dec,"setIntersAdLoadCallback id:" + adId);
        YTIntersAd intersAd = _intersAdMap.get(adId);
        if(intersAd == null){
            return;
        }
        Log.i(_dec,"setIntersAdLoadCallback id:" + adId);
        // The load listener is attached through the ad's isLoadedAsyn.
        intersAd.isLoadedAsyn(listener);
    }
    public void setIntersAdShowCallback(String adId, YTIntersAd.InterstitialAdListener listener) {
        Log.i(_dec,"setIntersAdLoadCallback id:" + adId);
        YTIntersAd intersAd = _intersAdMap.get(adId);
        if(intersAd == null){
            return;
        }
        Log.i(_dec,"setIntersAdLoadCallback id:" + adId);
        intersAd.setShowCallback(listener);
    }
    public void setVideoShowCallback(String adId, YTRewardAd.RewardedAdListener listener) {
        YTRewardAd rewardAd = _rewardAdMap.get(adId);
        if(rewardAd == null){
            return;
        }
        rewardAd.setShowCallback(listener);
    }
    public void showBannerAd() {
        _bannerAd.show();
    }
    public void showIntersAd(String adId) {
        YTIntersAd intersAd = _intersAdMap.get(adId);
        Log.i(_dec,"showIntersAd id:" + adId);
        if(intersAd == null){
            return;
        }
        Log.i(_dec,"showIntersAd2 id:" + adId);
        intersAd.show();
    }
    public void showRewardAd(String adId) {
        YTRewardAd rewardAd = _rewardAdMap.get(adId);
        if(rewardAd == null){
            return;
        }
        // A rewarded show is given the activity at show time; an interstitial uses the one given
        // at init.
        rewardAd.show(_activity);
    }
}
