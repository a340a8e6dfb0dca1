package unnamed;

/**
 * Hands out an instance of T on each get. The object graph (AppComponent2) is built from these;
 * DoubleCheck wraps one so that every get returns the same instance.
 */
public interface Provider<T> {
    T get();
}
