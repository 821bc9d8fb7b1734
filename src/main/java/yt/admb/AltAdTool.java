/*
 * Formats ad analytics events as JSON and writes them to the Android log through one shared
 * instance. init must receive the activity before onAltAd logs any event; the nested interfaces
 * hold the string and integer constants callers pass as event type, ad type and position.
 */
package yt.admb;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AltAdTool {

    public interface AltEvtType {
        String ad_click = "ad_click";
        String ad_show = "ad_show";
        String ad_show_successed = "ad_show_successed";
        String ad_show_failed = "ad_show_failed";
    }

    public interface AdType {
        String banner = "banner";
        String interAd = "interAd";
        String video = "video";
    }

    /**
     * 广告位置
     */
    public interface AltAdPos {
        int pos1 = 1;
        int pos2 = 2;
        int pos3 = 3;
        int pos4 = 4;
        int pos5 = 5;
    }

    /**
     * Builds an object holding ad_type, ad_situation and the event id (for example video and 2)
     * and logs it tagged with the event type; with no activity set it logs an error and returns.
     */
    public void onAltAd(String altAdEventType, String adType, int pos) {
        if (_activity == null) {
            Log.e("___thinkingAnalytics:", "onAltAd Error");
            return;
        }
        try {
            JSONObject tmpJsonObj = new JSONObject();
            tmpJsonObj.put("ad_type", adType);
            tmpJsonObj.put("ad_situation", pos);
            tmpJsonObj.put("eventId:", altAdEventType);
            Log.i(altAdEventType, "___"+tmpJsonObj.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public void init(AppActivity context) {
        _activity = context;
    }
    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized  AltAdTool getInstance() {
        if (_ins == null) {
            _ins = new AltAdTool();
        }
        return _ins;
    }

    AppActivity _activity;

    private static AltAdTool _ins;
}
