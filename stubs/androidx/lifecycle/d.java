// Stand-in for androidx.lifecycle, under the names that the ad module imports. The adapter generated for an observer, which calls its methods for an event.
package androidx.lifecycle;

public interface d {
    void callMethods(i owner, f.a_2 event, boolean onAny, m logger);
}
