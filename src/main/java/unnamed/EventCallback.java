/*
 * Lifecycle callback that also receives an event for a LayoutNode.
 */
package unnamed;

public interface EventCallback extends LifecycleCallbacks {
    void onEvent(LayoutNode layoutNode);
}
