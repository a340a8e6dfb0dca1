/*
 * Singleton validator whose static initializer registers three Configurable component options,
 * numbered 1, 2 and 3 with OptionDefault.DEFAULT, through Registry.register. The registrations
 * happen once, on first class initialization, for example on the first access to INSTANCE.
 */
package unnamed;


public final class SerializerRegistrar3 implements Validator {
	
    public static final SerializerRegistrar3 INSTANCE = new SerializerRegistrar3();

    static {
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object schema, Object context) {
        SchemaDefinition definition = (SchemaDefinition) schema;
        // Always fails with a NullPointerException.
        throw null;
    }
}
