package unnamed;

/**
 * Forwards every value to delegate, which must be assigned before the first accept.
 */
public final class ForwardingConsumer<T> implements Consumer3<T> {
  public Consumer3<T> delegate;

  @Override
  public final void accept(T value) {
    delegate.getClass(); // Throw NPE if the delegate hasn't been initialized.

    delegate.accept(value);
  }
}
