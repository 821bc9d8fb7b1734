// Stand-in for androidx.lifecycle, under the names that the ad module imports. An observer of a lifecycle.
package androidx.lifecycle;

public interface h {
}
