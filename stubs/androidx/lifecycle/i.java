// Stand-in for androidx.lifecycle, under the names that the ad module imports. An owner of a lifecycle.
package androidx.lifecycle;

public interface i {
    f getLifecycle();
}
