/*
 * Returns the value given to the constructor from every provide call, whatever argument is passed.
 */
package unnamed;

public final class ConstantValueProvider implements CleanerFactory {
    public final Object value;

    public ConstantValueProvider(Object v) {
        this.value = v;
    }

    @Override
    public final Object provide(ScopeArgument kProperty) {
        return this.value;
    }
}
