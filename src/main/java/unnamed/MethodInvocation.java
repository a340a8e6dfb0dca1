/*
 * Records one reflective call, namely its declaring class, target, Method and arguments, for
 * display through toString.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {

    public final Class<?> declaringClass;

    public final Object target;

    public final Method method;

    public final List<?> arguments;

    public MethodInvocation(Class declaringClass, Object target, Method method, ArrayList arguments) {
        this.declaringClass = declaringClass;
        this.target = target;
        this.method = method;
        // The argument list is wrapped read-only, and later changes to the passed ArrayList still
        // show through this view.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public final String toString() {
        // Omits the target; for example Foo.bar() called with 1 and "x" prints as "Foo.bar() [1,
        // x]".
        return String.format("%s.%s() %s",
            declaringClass.getName(),
            method.getName(),
            arguments);
    }
}
