/*
 * Manages one rewarded ad object through load, show and close. getRewardAd builds the object, load
 * requests an ad with a callback that sets the flags and notifies altAdListener and
 * _rewardedAdLoadListener, and show(activity) presents it and reports the close with whether a
 * reward arrived. Load failure, show failure and close each null _rewardAd, so the next ad needs
 * preload (or getRewardAd before load); load alone then does nothing.
 */
package yt.admb.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f.b;
import com.google.android.gms.ads.f.c;
import com.google.android.gms.ads.f.d;
import com.google.android.gms.ads.l;

import yt.admb.AltAdListener;

public class YTRewardAd extends YTAdBase {
    protected String _dec = "ads YTRewardAd";
    public AltAdListener altAdListener = null;

    private b _rewardAd = null;
    private Activity _activity;

    private boolean _isRewarded = false;
    private boolean _isLoading = false;
    private boolean _isLoaded = false;

    public RewardedAdListener _rewardedAdListener;
    public RewardedAdLoadListener _rewardedAdLoadListener;

    public interface RewardedAdListener{
        public abstract void onAdShowFail();
        public abstract void onAdClosed(boolean ret);
    }
    public interface RewardedAdLoadListener{
        void onAdLoadedSuccss();

        void onAdLoadedFail();
    }

    public void setShowCallback(RewardedAdListener onCloseCallback){
        _rewardedAdListener = onCloseCallback;
    }

    /**
     * Answers at once when the state is known: success if loaded, failure if neither loaded nor
     * loading; while loading it waits for the load callback. The listener stays set, so later load
     * results reach it too.
     */
    public void isLoadedAsyn(RewardedAdLoadListener rewardedAdLoadListener){
        _rewardedAdLoadListener = rewardedAdLoadListener;
        if(isLoadedSyn()){
            _rewardedAdLoadListener.onAdLoadedSuccss();
        }else{
            if(!_isLoading){
                _rewardedAdLoadListener.onAdLoadedFail();
            }
        }
    }
    public boolean isLoadedSyn() {
        return _rewardAd != null && _isLoaded;
    }

    /**
     * Builds the object when _id is non-empty or _context is set; recreat only drops the reference
     * and leaves the flags as they are.
     */
    public void getRewardAd(boolean recreat) {
        if (recreat) {
            _rewardAd = null;
        }
        if (_rewardAd == null) {
            if (!TextUtils.isEmpty(_id) || _context != null) {
                _rewardAd = new b(_context, _id);
            }
        }
    }

    public void preload() {
        getRewardAd(false);
        load();
    }

    @Override
    public void load() {
        Log.i(_dec,"load() _rewardAd:"+_rewardAd);
        if (_rewardAd != null) {
            if (!_isLoaded && !_isLoading) {
                _isLoading = true;
                _rewardAd.a(new e_2.a_2().a(), new d() {
                    @Override
                    public void a() {
                        Log.i(_dec, "onRewardedAdLoaded()");
                        _isLoading = false;
                        _isLoaded = true;
                        if (altAdListener != null) {
                            altAdListener.onAdLoaded();
                        }
                        if(_rewardedAdLoadListener != null){
                            _rewardedAdLoadListener.onAdLoadedSuccss();
                        }
                    }

                    @Override
                    public void a(l adError) {
                        Log.i(_dec, "onRewardedAdFailedToLoad():" + adError);
                        _isLoading = false;
                        // With the object gone, load() returns at once until getRewardAd rebuilds
                        // it, as preload does.
                        _rewardAd = null;
                        if (altAdListener != null) {
                            altAdListener.onAdFailedToLoad(0);
                        }
                        if(_rewardedAdLoadListener != null){
                            _rewardedAdLoadListener.onAdLoadedFail();
                        }
                    }
                });
            }
        }
    }

    public void show(Activity activity) {
        // Reset per show so a reward from an earlier show is not reported for this one.
        _isRewarded = false;
        if (_rewardAd != null && _isLoaded) {
            // Cleared before presenting, so a second show() before a new load goes to
            // onAdShowFail.
            _isLoaded = false;
            if (altAdListener != null) {
                altAdListener.onAdShow();
            }
            _rewardAd.a(activity, new c() {

                @Override
                public void a() {
                }

                @Override
                public void b() {
                    // Runs on close: both listeners get _isRewarded, true only if a(rewardItem)
                    // ran during this show.
                    if (altAdListener != null) {
                        altAdListener.onClosed(_isRewarded);
                    }
                    _rewardAd = null;
                    if (_rewardedAdListener != null) {
                        _rewardedAdListener.onAdClosed(_isRewarded);
                    }
                }

                @Override
                public void a(a_2 adError) {
                    // On this show failure the caller gets onAdShowFail and altAdListener gets
                    // onAdFailedToLoad(0).
                    Log.i(_dec, "onRewardedAdFailedToShow:" + adError);
                    _rewardAd = null;
                    if (_rewardedAdListener != null) {
                        _rewardedAdListener.onAdShowFail();
                    }
                    if (altAdListener != null) {
                        altAdListener.onAdFailedToLoad(0);
                    }
                }

                @Override
                public void a(com.google.android.gms.ads.f.a_2 rewardItem) {
                    _isRewarded = true;
                }
            });
        } else if (_rewardedAdListener != null) {
            // Not loaded: the caller is told at once through onAdShowFail, while altAdListener
            // hears nothing.
            _rewardedAdListener.onAdShowFail();
        }
    }
}
