/*
 * Singleton SchemaConfigurator whose class initialisation registers one binding for Config with
 * index 1 and the default signature mode.
 */
package unnamed;

public final class EventRegistrarB implements SchemaConfigurator {
    public static final EventRegistrarB INSTANCE = new EventRegistrarB();

    static {
        // Static initialisers run once, on first use of the class, for example the first read of
        // INSTANCE.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EqualsHashCodeStub equalsHashCodeStub = (EqualsHashCodeStub) obj;
        throw null;
    }
}
