// Stand-in for the Cocos2d-x engine's activity: there is no GL surface or GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    /** With no GL thread, the task runs on the main thread's queue. */
    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
