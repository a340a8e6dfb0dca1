/*
 * Singleton Validator whose static block runs once, when the class is first initialized, for
 * example on first access to INSTANCE. validate throws NullPointerException through throw null for
 * any input.
 */
package unnamed;


public final class SecondarySerializationRegistry implements Validator {
    public static final SecondarySerializationRegistry INSTANCE = new SecondarySerializationRegistry();

    // Registers the options of Configurable under the tags 1 to 6.
    static {
        // Each entry pairs Configurable with one ComponentOption using DEFAULT encoding; the calls
        // run in ascending tag order, one Registry.register per tag.
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionEncoding.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionEncoding.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionEncoding.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(4, OptionEncoding.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(5, OptionEncoding.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(6, OptionEncoding.DEFAULT)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw null;
    }
}
