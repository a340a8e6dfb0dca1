/*
 * Named entry holding a fragment factory, its options and an enabled flag; its name is the
 * factory's runtime class name, read once at construction, so it reflects the concrete class
 * rather than the declared type.
 */
package unnamed;

public final class FragmentProviderEntry implements NamedObject {
    public final Cancelable<androidx.fragment.app.i, androidx.fragment.app.f> factory;
    public final String factoryName;
    public final ProviderOptions options;
    public final boolean enabled;

    public FragmentProviderEntry(Cancelable iFragmentFactory, ProviderOptions options, boolean enabled) {
        this.factory = iFragmentFactory;
        this.factoryName = iFragmentFactory.getClass().getName();
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public final String getName() {
        return this.factoryName;
    }
}
