/*
 * Entry-point component exposing the screen presenter, and also a RenderState listener.
 */
package unnamed;

@ComponentEntryPoint
public interface ScreenComponent extends RenderState.Listener {
    ScreenPresenter getPresenter();
}
