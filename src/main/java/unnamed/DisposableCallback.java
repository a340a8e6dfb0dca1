/*
 * A RenderState callback that additionally offers a dispose operation.
 */
package unnamed;

public interface DisposableCallback extends RenderState.Callback {
    void dispose();
}
