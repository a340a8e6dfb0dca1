/*
 * Script object named "internal.logger" whose properties expose log, silent and unmonitored. The
 * silent and unmonitored entries each carry their own log variable, built from LogFunction with a
 * different pair of flags. Calling the object itself does nothing and returns JsonValue.UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class InternalLoggerObject extends AbstractScriptObject {
    public final UriFetchCallable uriFetch;

    public InternalLoggerObject(UriFetchCallable uriFetch) {
        super("internal.logger");
        this.uriFetch = uriFetch;
        this.properties.put("log", new LogFunction(this, false, true));
        this.properties.put("silent", new NamedIdentityFunction("silent"));
        ((AbstractScriptObject) this.properties.get("silent")).setVariable("log", new LogFunction(this, true, true));
        this.properties.put("unmonitored", new UnmonitoredFunction("unmonitored"));
        ((AbstractScriptObject) this.properties.get("unmonitored")).setVariable("log", new LogFunction(this, false, false));
    }

    @Override
    public final JsonValue call(ScriptContext context, List args) {
        return JsonValue.UNDEFINED;
    }
}
