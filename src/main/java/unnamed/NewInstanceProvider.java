/*
 * A provider that returns a new ProvidedItem on every get call; InstanceHolder keeps one shared
 * provider, created when that holder class is first initialized.
 */
package unnamed;

public final class NewInstanceProvider implements Provider {

    public NewInstanceProvider() {
    }

    @Override
    public final Object get() {
        return new ProvidedItem();
    }

    public static final class InstanceHolder {
        public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
    }
}
