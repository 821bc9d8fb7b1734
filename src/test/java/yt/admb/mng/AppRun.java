package yt.admb.mng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.q;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import yt.admb.AltAdTool;

/** Runs the app under Robolectric as Android would: the launcher from the manifest, then AppActivity. */
public final class AppRun {
    private AppRun() {}

    /** Starts the launcher activity and lets the splash count down into the activity it opens. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> splash =
                start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idle(Duration.ofSeconds(6));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause();
        ActivityController<? extends Activity> main = start(next);
        splash.stop().destroy();
        return main;
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The messages logged under a tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts that the game's JavaScript would have evaluated. */
    public static List<String> scripts() {
        idle(Duration.ofSeconds(1));
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** Drops the process-wide singletons, as a new process would. */
    public static void reset() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[] {YTAdMng.class, AltAdTool.class, q.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
