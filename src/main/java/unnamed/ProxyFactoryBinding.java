/*
 * Calls a reflected static Method with the target class and Object.class as its two arguments, and
 * returns the result. toString shows the target class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ProxyFactoryBinding extends TrustManagerBase {
    public final Method method;
    public final Class<?> targetClass;

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }

    public ProxyFactoryBinding(Method method, Class<?> targetClass) {
        this.method = method;
        this.targetClass = targetClass;
    }

    @Override
    public final Object readAny() {
        try {
            Object[] args = {this.targetClass, Object.class};
            // The null receiver only works for a static method; any failure, including
            // InvocationTargetException, is rethrown as is and not unwrapped.
            return this.method.invoke(null, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
