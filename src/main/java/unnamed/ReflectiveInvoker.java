/*
 * Session whose readAny calls a stored static method with the target class and an int argument and
 * returns the result. Any failure is rethrown unchecked and unchanged. toString reports only the
 * target class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends BaseSession {
    public final int argument;
    public final Method method;
    public final Class<?> targetClass;

    public ReflectiveInvoker(Method method, Class<?> cls, int i) {
        this.method = method;
        this.targetClass = cls;
        this.argument = i;
    }

    @Override
    public final Object readAny() {
        try {
            // The null receiver means the method must be static; an exception thrown inside it
            // arrives wrapped in InvocationTargetException and is rethrown in that wrapped form.
            return this.method.invoke(null, this.targetClass, Integer.valueOf(this.argument));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        // Identifies the session by the target class name alone, so two invokers for the same
        // class print the same.
        return this.targetClass.getName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
