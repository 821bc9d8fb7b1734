// Stand-in for androidx.lifecycle, under the names that the ad module imports. Records the calls made in one dispatch of an event.
package androidx.lifecycle;

import java.util.HashSet;
import java.util.Set;

public class m {
    private final Set<String> calls = new HashSet<>();

    /** True the first time this name and call type are asked in the dispatch. */
    public boolean a(String name, int type) {
        return calls.add(name + "/" + type);
    }
}
