/*
 * Callback interface that adds a no-argument onPrepared notification to LifecycleCallbacks.
 */
package unnamed;

public interface ReadyListener extends LifecycleCallbacks {
    void onPrepared();
}
