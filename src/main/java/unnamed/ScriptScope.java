/*
 * A scope of named JsonValue variables, with a helper that calls a named function held in it.
 */
package unnamed;

import java.util.ArrayList;

public interface ScriptScope {
   JsonValue getVariable(String name);

   void setVariable(String name, JsonValue value);

   boolean hasVariable(String name);

   static JsonValue callFunction(ScriptScope scope, JsonString request, CallContext context, ArrayList args) {
      String name = request.value;
      // A variable of that name takes priority, so a scope variable named hasOwnProperty is called
      // as a function and never reaches the built-in.
      if(scope.hasVariable(name)) {
         JsonValue value = scope.getVariable(name);
         if(value instanceof AbstractScriptObject) {
            return ((AbstractScriptObject)value).call(context, args);
         }

         // A variable that is not an AbstractScriptObject cannot be called and is reported as not
         // a function.
         Preconditions5.fail(StringUtils3.concat(name, " is not a function"));
      } else {
         if("hasOwnProperty".equals(name)) {
            // The built-in checks its argument count against 1, resolves the argument to a string,
            // and answers from hasVariable; if it resolves to "x" and x is defined, the answer is
            // TRUE.
            ArgumentValidator.requireArgumentCount(1, "hasOwnProperty", args);
            JsonValue argument = (JsonValue)args.get(0);
            JsonValue resolved = context.resolver.resolve(context, argument);
            String key = resolved.asString();
            return scope.hasVariable(key)?JsonValue.TRUE:JsonValue.FALSE;
         }

         Preconditions5.fail(StringUtils4.concat("Object has no function ", name));
      }

      return null;
   }
}
