package unnamed;

/**
 * Ties a screen controller to a lifecycle node that also carries render settings. On enter it
 * hands the controller the node's launch scope and then starts it. On exit it stops the
 * controller, and on dispose it unbinds the controller by binding null.
 */
public final class ScreenLifecycleHandler extends LifecycleNode {

    public final ScreenController controller;

    public ScreenLifecycleHandler(ScreenController screenController, RenderCache renderCache, RenderScope renderScope, float factor, boolean enabled, RenderOptions renderOptions) {
        this.renderCache = renderCache;
        this.renderScope = renderScope;
        this.factor = factor;
        this.enabled = enabled;
        this.options = renderOptions;
        this.controller = screenController;
    }

    @Override
    public final void onEnter() {
        LaunchScope launchScope = getLaunchScope();
        ScreenController screenController = this.controller;
        // The scope is assigned before start, so start already sees it.
        screenController.scope = launchScope;
        screenController.start();
    }

    @Override
    public final void onExit() {
        this.controller.stop();
    }

    @Override
    public final void onDispose() {
        this.controller.bind(null);
    }
}
