/*
 * Each readAny call invokes the stored method on target, passes type as its one argument, and
 * returns the result. toString reports the type's name.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Produces a value by reflectively invoking a method on a target, passing the type as the only argument.
 */
public final class ReflectiveInvocation extends BaseSession {
    public final Method method;
    public final Object target;
    public final Class<?> type;

    public ReflectiveInvocation(Method method, Object target, Class<?> type)
    {
        this.method = method;
        this.target = target;
        this.type = type;
    }

    @Override
    public final Object readAny() {
        try {
            Object[] parameterArguments = {type};
            return method.invoke(target, parameterArguments);
        } catch (Throwable e) {
            // Any failure is rethrown as is, including an InvocationTargetException that wraps the
            // method's own exception.
            throw rethrow(e);
        }
    }

    @Override public final String toString() {
        return type.getName();
    }

    /**
     * Erasure makes the cast to T a no-op, so checked exceptions escape undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable>
    RuntimeException rethrow(Throwable x) throws T
    {            throw (T)x;
    }
}
