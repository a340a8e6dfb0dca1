/*
 * Listener contract that adds refreshContent to the callbacks of RenderState.Listener.
 */
package unnamed;

@ApiMarker
public interface ScreenCallbacks extends RenderState.Listener {
    void refreshContent();
}
