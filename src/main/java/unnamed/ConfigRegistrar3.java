/*
 * Holds a shared Validator instance and, on class setup, makes five register calls on Registry for
 * Configurable.
 */
package unnamed;


public final class ConfigRegistrar3 implements Validator {
    public static final ConfigRegistrar3 INSTANCE;

    @Override
    public final void validate(Object object, Object node) {
        SchemaInfo schema;
        schema = (SchemaInfo)object;
        throw null;
    }

    static {
        // Each call builds an entry for Configurable with a ComponentOption numbered 1 through 5
        // and OptionDefault.DEFAULT; the class and default are reloaded before every call but
        // never change.
        Class configClass = Configurable.class;
        OptionDefault defaultOption = OptionDefault.DEFAULT;
        INSTANCE = new ConfigRegistrar3();
        Registry.register(RegistryBuilder.of(configClass, new ComponentOption(1, defaultOption)));
        configClass = Configurable.class;
        defaultOption = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.of(configClass, new ComponentOption(2, defaultOption)));
        configClass = Configurable.class;
        defaultOption = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.of(configClass, new ComponentOption(3, defaultOption)));
        configClass = Configurable.class;
        defaultOption = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.of(configClass, new ComponentOption(4, defaultOption)));
        configClass = Configurable.class;
        defaultOption = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.of(configClass, new ComponentOption(5, defaultOption)));
    }
}
