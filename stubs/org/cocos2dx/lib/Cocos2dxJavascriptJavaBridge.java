// Stand-in for the Cocos2d-x JavaScript bridge: there is no JS engine here, so each script is
// written to the log under TAG, where the game's side would have evaluated it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
