// Stand-in for androidx.lifecycle, under the names that the ad module imports. A lifecycle: it delivers each event to its observers through their generated adapters.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class f {
    public enum a_2 {
        ON_START
    }

    private final List<d> adapters = new ArrayList<>();

    /** Adds an observer; its adapter is the class named &lt;observer class&gt;_LifecycleAdapter. */
    public void a(h observer) {
        Class<?> type = observer.getClass();
        try {
            Constructor<?> constructor = Class.forName(type.getName() + "_LifecycleAdapter", true,
                    type.getClassLoader()).getDeclaredConstructor(type);
            constructor.setAccessible(true);
            adapters.add((d) constructor.newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + type.getName(), e);
        }
    }

    void dispatch(i owner, a_2 event) {
        for (d adapter : adapters) {
            m logger = new m();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }
}
