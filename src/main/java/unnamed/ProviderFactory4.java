/*
 * Creates a fresh ProfileStore on every get; SingletonHolder supplies one shared factory.
 */
package unnamed;

public final class ProviderFactory4 implements Provider {
    @Override
    public final Object get() {
        return new ProfileStore();
    }

    public static final class SingletonHolder {
        public static final ProviderFactory4 INSTANCE = new ProviderFactory4();
    }
}
