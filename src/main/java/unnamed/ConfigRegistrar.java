/*
 * Singleton validator whose class initialization registers component options for Configurable.
 */
package unnamed;

public final class ConfigRegistrar implements Validator {
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        // This runs once during class initialization, after INSTANCE is built: it registers three
        // options numbered 1, 2 and 3, each with the default.
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override 
    public void validate(Object obj, Object obj2) {
        SchemaEntry schemaEntry = (SchemaEntry) obj;
        throw null;
    }
}
