/*
 * Singleton Validator whose static initialiser registers four ComponentOption entries for
 * Configurable, numbered 1 to 4, each with the default option. Registration runs once, when the
 * class is first initialised, for example on the first access to INSTANCE.
 */
package unnamed;


public final class TypeAdapterRegistrar3 implements Validator {
    public static final TypeAdapterRegistrar3 INSTANCE;

    static {
        INSTANCE = new TypeAdapterRegistrar3();

        Registry.register(RegistryBuilder.forClass(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.forClass(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.forClass(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.forClass(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        final EncodableMessage message = (EncodableMessage) obj;
        throw null;
    }
}
