/*
 * Registers three Configurable options, numbered 1 to 3 with default settings, when the class
 * loads, and exposes a shared INSTANCE. encode casts its value to EncodableMessage and then
 * throws.
 */
package unnamed;

public final class SerializationRegistrar implements ValueEncoder {
    public static final SerializationRegistrar INSTANCE = new SerializationRegistrar();

    static {
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        EncodableMessage message = (EncodableMessage) value;
        throw null;
    }
}
