/*
 * Base for script objects that act both as JSON values and as variable scopes, backed by one
 * properties map keyed by variable name. Identity comes from the name alone, so equals and
 * hashCode ignore the properties. invokeMethod answers toString with the name and sends any other
 * method name to ScriptScope.callFunction with this object as the scope. As a value the object
 * converts to NaN as a number, to true as a boolean and to itself as a primitive. Subclasses
 * supply call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractScriptObject implements JsonValue, ScriptScope {

    public final HashMap<String, JsonValue> properties = new HashMap<>();
    public final String name;

    public AbstractScriptObject(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractScriptObject)) return false;

        AbstractScriptObject that = (AbstractScriptObject) o;

        // A null name makes the object equal only to itself, through the identity check above. Two
        // distinct objects with the same name are equal even if their properties differ.
        return name != null ? name.equals(that.name) : false;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        return result;
    }

    @Override
    public final Iterator keys() {
        return new WrappingIterator(properties.keySet().iterator());
    }

    @Override
    public final JsonValue getVariable(String varName) {
        // A name with no entry yields JsonValue.UNDEFINED rather than null.
        return properties.containsKey(varName) ? (JsonValue) properties.get(varName) : JsonValue.UNDEFINED;
    }

    @Override
    public final void setVariable(String varName, JsonValue value) {
        // A null value deletes the entry instead of storing null, so hasVariable then reports
        // false.
        if (value == null) {
            properties.remove(varName);
        } else {
            properties.put(varName, value);
        }
    }

    @Override
    public final JsonValue invokeMethod(String methodName, ScriptContext context, ArrayList args) {
        if ("toString".equals(methodName)) {
            return new JsonString(name);
        }
        return ScriptScope.callFunction(this, new JsonString(methodName), context, args);
    }

    @Override
    public final boolean hasVariable(String varName) {
        return properties.containsKey(varName);
    }

    @Override
    public JsonValue toPrimitive() {
        return this;
    }

    public abstract JsonValue call(ScriptContext context, List args);
}
