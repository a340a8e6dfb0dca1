/*
 * On class initialization, registers three Configurable entries with Registry, built from
 * ComponentOption values 1, 2 and 3 that all use OptionDefault.DEFAULT; INSTANCE is the shared
 * encoder.
 */
package unnamed;

public final class AdapterRegistry implements Encoder {
    public static final AdapterRegistry INSTANCE = new AdapterRegistry();

    static {
        // The three registrations run once, when the class is first initialized, for example on
        // first access to INSTANCE.
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        EncodedRecord record = (EncodedRecord) value;
        throw null;
    }
}
