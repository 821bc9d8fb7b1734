/*
 * Manages one interstitial object: getIntersAd builds it lazily with a listener, load requests an
 * ad, and show presents it at most once per successful load. Two caller listeners are held:
 * _intersAdLoadListener, set by isLoadedAsyn, hears the next load result, and
 * _interstitialAdListener, set by setShowCallback, hears not-shown and close results. The load
 * listener is cleared after either load result, and the show listener after a close or a load
 * failure. The _isLoading and _isLoaded flags stop duplicate requests.
 */
package yt.admb.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;

import yt.admb.AltAdListener;

public class YTIntersAd extends YTAdBase {
    private k _intersAd = null;
    public AltAdListener altAdListener = null;
    protected String _dec = "ads YTIntersAd";
    private boolean _isLoading = false;
    private boolean _isLoaded = false;
    private boolean _isShowing = false;

    private InterstitialAdListener _interstitialAdListener;
    public IntersAdLoadListener _intersAdLoadListener;
    public interface InterstitialAdListener{
        public abstract void onAdFinish();
        public abstract void onAdNotShowed();
        public abstract void onAdClosed();
    }

    public interface IntersAdLoadListener{
        public abstract void onAdLoadedSuccss();
        public abstract void onAdLoadedFail();
    }


    /**
     * recreat true drops the object and resets both flags; otherwise an existing object is
     * returned unchanged. An object is built when _id is non-empty or _context is set.
     */
    public k getIntersAd(boolean recreat) {
        if (recreat) {
            _intersAd = null;
            _isLoading = false;
            _isLoaded = false;
        }
        if (_intersAd == null) {
            if (TextUtils.isEmpty(_id) && _context == null) {
                Log.i(_dec, "_id or _context is vaild");
            } else {
                _intersAd = new k(_context);
                _intersAd.a(_id);
                _intersAd.a(new c_2() {
                    @Override
                    public void a() {
                        Log.i(_dec, "onAdLoaded:" + _id);
                        if (altAdListener != null) {
                            altAdListener.onAdLoaded();
                        }
                        _isLoading = false;
                        _isLoaded = true;
                        adLoaded();
                        // One-shot: the load listener is released so later load results do not
                        // reach it.
                        _intersAdLoadListener = null;
                    }

                    @Override
                    public void a(l adError) {
                        Log.i(_dec, "onAdFailedToLoad" + _id);
                        if (altAdListener != null) {
                            altAdListener.onAdFailedToLoad(0);
                        }
                        _isLoading = false;
                        adFailedToLoad();
                        // The show callback is dropped too, so a later show() of this unloaded ad
                        // reports nothing to it.
                        _interstitialAdListener = null;
                        _intersAdLoadListener = null;
                    }

                    @Override
                    public void b() {
                        Log.i(_dec, "onAdOpened" + _id);
                    }

                    @Override
                    public void c() {
                        Log.i(_dec, "onAdClosed" + _id);
                        adClosed();
                        // Cleared after the close is reported; the next show needs a new
                        // setShowCallback.
                        _interstitialAdListener = null;
                    }

                    @Override
                    public void d() {
                        if (altAdListener != null) {
                            altAdListener.onAdClicked();
                        }
                    }

                    @Override
                    public void e() {
                    }
                });
            }
        }
        return _intersAd;
    }

    public void setShowCallback(InterstitialAdListener finishCallback) {
        _interstitialAdListener = finishCallback;
    }

    /**
     * Only stores the listener without checking the current state, so if an ad is already loaded
     * it waits for the next load result; isLoadedSyn gives the current state.
     */
    public void isLoadedAsyn(IntersAdLoadListener intersAdLoadListener){
        _intersAdLoadListener = intersAdLoadListener;
    }
    public boolean isLoadedSyn() {
        return _intersAd != null && _isLoaded;
    }

    public void preload() {
        getIntersAd(false);
        load();
    }

    @Override
    public void load() {
        if (_intersAd != null) {
            // show() clears _isLoaded, so after a show this requests again on the same object;
            // while loaded or loading the call does nothing.
            if (!_isLoaded && !_isLoading) {
                _isLoading = true;
                _intersAd.a(new e_2.a_2().a());
            }
        }
    }

    public void show() {
        boolean isNotShow = true;
        if (_intersAd != null && _isLoaded) {
            _intersAd.a();
            isNotShow = false;
        }
        if (isNotShow) {
            adNotShowed();
        }
        // Cleared whether or not the ad was shown, so a second show() without a new load goes to
        // adNotShowed; onAdShow is reported in both cases.
        _isLoaded = false;
        if (altAdListener != null) {
            altAdListener.onAdShow();
        }
    }


    private void adLoaded(){
        if(_intersAdLoadListener != null){
            _intersAdLoadListener.onAdLoadedSuccss();
        }
    }

    private void adFailedToLoad(){
        if(_intersAdLoadListener != null){
            _intersAdLoadListener.onAdLoadedFail();
        }
    }

    private void adClosed(){
        if(_interstitialAdListener != null){
            _interstitialAdListener.onAdClosed();
        }
    }

    private void adNotShowed(){
        if(_interstitialAdListener != null){
            _interstitialAdListener.onAdNotShowed();
        }
    }
}
