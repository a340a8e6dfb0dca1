/*
 * Script function that ignores its context and arguments and always returns JsonValue.UNDEFINED;
 * the string only goes to the superclass.
 */
package unnamed;

import java.util.List;

// unnamed.EmptyResultFunction
public final class EmptyResultFunction extends AbstractScriptObject {
    @Override
    public final JsonValue call(ScriptContext context, List arguments) {
        return JsonValue.UNDEFINED;
    }

    public EmptyResultFunction(String str) {
        super(str);
    }
}
