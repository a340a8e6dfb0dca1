/*
 * Builds a new script module named "internal.platform" on each call; its only registered property
 * is a getVersion script function.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformModuleFactory implements Callable {
    public static final PlatformModuleFactory INSTANCE = new PlatformModuleFactory();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AbstractScriptObject abstractScriptObject = new ScriptModule("internal.platform");
        ScriptFunction getVersion = new ScriptFunction("getVersion");
        abstractScriptObject.properties.put("getVersion", getVersion);
        return abstractScriptObject;
    }
}
