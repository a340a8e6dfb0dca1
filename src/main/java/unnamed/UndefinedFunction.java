/*
 * Named script function whose call ignores the scope and arguments and always returns
 * JsonValue.UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class UndefinedFunction extends AbstractScriptObject {
    public UndefinedFunction(final String name) {
        super(name);
    }

    @Override
    public final JsonValue call(ExecutionScope thiz, List args) {
        return JsonValue.UNDEFINED;
    }
}
