/*
 * Mapper that hands each value to a SourceFactory and returns the result as a Subscribable.
 */
package unnamed;

public final class FunctionWrapper implements Mapper {
    public final SourceFactory function;

    public FunctionWrapper(SourceFactory function) {
        this.function = function;
    }

    @Override
    public final Object map(Object obj) {
        // A null input fails fast with NullPointerException before the factory is called.
        obj.getClass();
        return (Subscribable) this.function.invoke(obj);
    }
}
