/*
 * A RenderState callback that adds a no-argument onResult notification.
 */
package unnamed;

public interface ResultListener4 extends RenderState.Callback {
    void onResult();
}
