/*
 * Shared state for ad wrappers: init records the unit id and context and sets isInited; load and
 * preload do nothing here unless overridden.
 */
package yt.admb.base;

import android.content.Context;

public class YTAdBase {
    protected String _dec = "ads YTAdBase";
    public boolean isInited = false;
    protected String _id = "";
    protected Context _context;
    protected void load() {

    }

    protected void preload() {

    }

    public void init(Context context, String adId){
        isInited = true;
        _id = adId;
        _context = context;
    }
}
