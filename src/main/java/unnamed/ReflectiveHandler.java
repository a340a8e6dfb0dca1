/*
 * Calls an adapter method reflectively, passing the writer and the value first and then the
 * binding's stored jsonAdapters, and lets any failure escape unwrapped.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

public final class ReflectiveHandler extends AdapterBindings.Binding {
    public ReflectiveHandler(int i, Type type, int i2, Set set, Object obj, Method method, boolean z) {
        super(i, type, i2, set, obj, method, z);
    }

    public final void invoke(AdapterRegistry registry, ValueWriter writer, Object obj) {
        try {
            // Builds the argument array. With two stored adapters the call receives writer, obj,
            // adapter0 and adapter1, four arguments in all.
            Object[] copyOf = Arrays.copyOf(new Object[]{writer, obj}, this.jsonAdapters.length + 2);
            ArrayHelpers.copyInto(2, 0, this.jsonAdapters.length, this.jsonAdapters, copyOf);
            try {
                this.method.invoke(this.adapter, Arrays.copyOf(copyOf, copyOf.length));
            } catch (IllegalAccessException e) {
                // An access failure becomes an AssertionError, which the outer catch rethrows
                // unchanged.
                throw new AssertionError();
            }
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged and undeclared, including the
            // InvocationTargetException that Method.invoke wraps around a failure inside the
            // called method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
