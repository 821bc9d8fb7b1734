// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad into the view. */
    public void a(e_2 request) {
        n.load(adUnitId, () -> listener.a(), error -> listener.a(error));
    }

    /** A tap on the banner: clicked, then the user leaves the application for the ad. */
    @Override
    public boolean performClick() {
        super.performClick();
        listener.e();
        listener.d();
        return true;
    }
}
