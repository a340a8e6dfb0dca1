package unnamed;

/**
 * Provider that returns a new PaymentStateHolder on every get; its singleton sits in a nested
 * holder class and is created on first access.
 */
public final class ProviderFactory11 implements Provider {
    @Override // unnamed.Provider
    public final Object get() {
        return new PaymentStateHolder();
    }

    public static final class SingletonHolder {
        public static final ProviderFactory11 INSTANCE = new ProviderFactory11();
    }
}
