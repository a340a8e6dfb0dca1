/*
 * Passes on the delegate's value when it is non-null; a null is reported through Logger3 and null
 * is still returned.
 */
package unnamed;

public final class NonNullProvider implements ValueProvider2 {
    public final ValueProvider2 delegate;

    public NonNullProvider(ValueProvider2 valueProvider) {
        this.delegate = valueProvider;
    }

    @Override
    public final Object getValue() {
        // The cast throws ClassCastException if the delegate yields another type.
        ApkMatcherComponent apkMatcherComponent = (ApkMatcherComponent) this.delegate.getValue();
        if (apkMatcherComponent != null) {
            return apkMatcherComponent;
        }
        Logger3.report("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
