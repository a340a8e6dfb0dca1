/*
 * Script function registered under an API name; its call ignores the runtime and arguments and
 * returns the function itself.
 */
package unnamed;

import java.util.List;

public final class NamedIdentityFunction extends AbstractScriptObject {
    @Override
    public final JsonValue call(ScriptRuntime scriptRuntime, List arguments) {
        return this;
    }

    public NamedIdentityFunction(String apiName) {
        super(apiName);
    }
}
