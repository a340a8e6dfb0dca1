/*
 * Lets a SubscribableMapper serve as a ValueMapper: apply passes its argument to invoke and casts
 * the result to Subscribable.
 */
package unnamed;

public final class InvokeAdapter implements ValueMapper {
    public final SubscribableMapper delegate;

    public InvokeAdapter(final SubscribableMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(final Object o) {
        return (Subscribable) this.delegate.invoke(o);
    }
}
