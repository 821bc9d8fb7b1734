// Stand-in for androidx.lifecycle, under the names that the ad module imports. The process's lifecycle owner: it follows the application's activities and delivers ON_START
// each time the process goes from no started activity to one, after the other activity callbacks
// have heard of that start.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class q implements i, Application.ActivityLifecycleCallbacks {
    private static q instance;
    private final f lifecycle = new f();
    private int started = 0;

    public static synchronized q a() {
        if (instance == null) {
            instance = new q();
            ActivityThread.currentApplication().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public f getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (started++ == 0) {
            lifecycle.dispatch(this, f.a_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
