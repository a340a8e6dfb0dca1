/*
 * Three parameterless callbacks: refresh, reset and release.
 */
package unnamed;

public interface LifecycleCallbacks2 {
    void refresh();
    void reset();
    void release();
}
