/*
 * The class acts in two ways, depending on target. As a registry listener it passes target, each
 * message and its reply callback to Messages.UrlLauncherApi.d. As a Function it applies target,
 * cast to LongMapper, to the input.
 */
package unnamed;

import io.flutter.plugins.urllauncher.Messages;

public final class UrlLauncherApiHandler implements CallbackRegistry.RegistryListener, Function {
    public final Object target;

    public UrlLauncherApiHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onMessage(Object obj, ResultCallback resultCallback) {
        Messages.UrlLauncherApi.d((Messages.UrlLauncherApi) this.target, obj, resultCallback);
    }

    @Override
    public Object apply(Object obj) {
        LongMapper mapper = (LongMapper) this.target;
        // A null input fails here, before the mapper runs.
        obj.getClass();
        return (Long) mapper.invoke(obj);
    }
}
