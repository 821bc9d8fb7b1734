/*
 * Wraps one banner view: getBannerView builds it lazily and attaches a listener, load requests an
 * ad, and show and hide toggle its visibility. _isLoading and _isLoaded keep load from sending a
 * second request while one is pending or after success; the failure callback clears both so load
 * can retry on the same view. _isShowing remembers the wanted visibility, so a show() made before
 * the ad arrives is applied when the load callback runs. Events go to altAdListener when it is
 * set.
 */
package yt.admb.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;

import yt.admb.AltAdListener;

public class YTBannerAd extends YTAdBase {

    protected String _dec = "ads YTBannerAd";
    public AltAdListener altAdListener = null;

    private AdView _bannerAd = null;

    private boolean _isLoading = false;
    private boolean _isLoaded = false;
    public boolean _isShowing = false;
    public interface BannerAdListener {
        void onAdFailedToLoad();
    }

    /**
     * With recreat true the old view reference and both flags are dropped so the next load starts
     * a fresh request; the old view is not detached here. A view is built when _id is non-empty or
     * _context is set.
     */
    public AdView getBannerView(boolean recreat) {
        if(recreat) {
            _bannerAd = null;
            _isLoading = false;
            _isLoaded = false;
        }
        if (_bannerAd == null) {
            if (TextUtils.isEmpty(_id) && _context == null) {
                Log.i(_dec, "_id or _context is vaild");
            } else {
                _bannerAd = new AdView(_context);
                _bannerAd.setAdUnitId(_id);
                _bannerAd.setAdSize(f_2.a);
                _bannerAd.setAdListener(new c_2() {
                    @Override
                    public void a() {
                        Log.i(_dec, "onAdLoaded()");
                        if (altAdListener != null) {
                            altAdListener.onAdLoaded();
                        }
                        _isLoaded = true;
                        _isLoading = false;
                        // Re-applies the visibility asked for earlier; when this calls show(),
                        // onAdShow is reported again.
                        if (_isShowing) {
                            show();
                        } else {
                            hide();
                        }
                    }

                    @Override
                    public void a(l adError) {
                        Log.i(_dec, "banner onAdFailedToLoad(): " + adError);
                        if (altAdListener != null) {
                            altAdListener.onAdFailedToLoad(0);
                        }
                        _isLoaded = false;
                        _isLoading = false;
                    }

                    @Override
                    public void b() {
                        Log.i(_dec, "onAdOpened()");
                    }

                    @Override
                    public void c() {
                        Log.i(_dec, "onAdClosed()");
                    }

                    // Click reporting to altAdListener happens here, in the callback logged as
                    // onAdLeftApplication, not in e().
                    @Override
                    public void d() {
                        Log.i(_dec, "onAdLeftApplication()");
                        if (altAdListener != null) {
                            altAdListener.onAdClicked();
                        }
                    }

                    @Override
                    public void e() {
                        Log.i(_dec, "onAdClicked()");
                    }
                });
            }
        }
        return _bannerAd;
    }

    public boolean isLoaded() {
        return _bannerAd != null && _isLoaded;
    }

    @Override
    public void preload() {
        getBannerView(false);
        load();
    }

    @Override
    public void load() {
        Log.i(_dec, "load()");
        if (_bannerAd != null) {
            // Only passes with no request pending and none loaded; after a failed load both flags
            // are false, so calling load() again sends a new request.
            if (!isLoaded() && !_isLoading) {
                _isLoading = true;
                _bannerAd.a(new e_2.a_2().a());
            }
        }
    }

    public void show() {
        if (_bannerAd != null) {
            _bannerAd.setVisibility(View.VISIBLE);
        }
        _isShowing = true;
        if (altAdListener != null) {
            altAdListener.onAdShow();
        }
    }

    public void hide() {
        if (_bannerAd != null) {
            _bannerAd.setVisibility(View.GONE);
        }
        _isShowing = false;
    }
}
