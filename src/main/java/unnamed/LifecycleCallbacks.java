/*
 * Show and hide callbacks that do nothing by default, plus a required display state.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onHide() {
    }

    RenderState.DisplayState getDisplayState();

    default void onShow() {
    }
}
