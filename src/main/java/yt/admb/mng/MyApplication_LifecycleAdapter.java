/*
 * Sends ON_START lifecycle events to MyApplication.onMoveToForeground and ignores every other
 * event and any call flagged onAny. When a logger is supplied, the call happens only if the
 * logger's check for the method name and 1 returns true.
 */
package yt.admb.mng;

import androidx.lifecycle.d;
import androidx.lifecycle.f;
import androidx.lifecycle.i;
import androidx.lifecycle.m;

public class MyApplication_LifecycleAdapter implements d {
    final MyApplication mReceiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(i owner, f.a_2 event, boolean onAny, m logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == f.a_2.ON_START) {
            if (!hasLogger || logger.a("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
