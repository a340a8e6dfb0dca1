/*
 * Singleton SchemaConfigurator whose static initializer registers three Configurable options,
 * numbered 1, 2 and 3 and all using the default setting, once when the class loads.
 */
package unnamed;

public final class ConfigurableEncoder implements SchemaConfigurator {

    public static final ConfigurableEncoder INSTANCE = new ConfigurableEncoder();

    static {
        // Each call builds a Configurable entry keyed by its own option number, so the three
        // entries differ only in that id.
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override // unnamed.SchemaConfigurator
    public final void encode(Object obj, Object obj2) {
        EncodedValue value = (EncodedValue) obj;
        throw null;
    }
}
