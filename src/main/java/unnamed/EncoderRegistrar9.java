/*
 * Validator singleton whose class initialization registers seven Configurable entries. The entries
 * are options 1 through 7, each with the default option value.
 */
package unnamed;


public final class EncoderRegistrar9 implements Validator {
    /**
     * Static initializers run in textual order, so this instance exists before the registrations
     * below run.
     */
    public static final EncoderRegistrar9 INSTANCE = new EncoderRegistrar9();

    static {
        // Runs once when the class is initialized, for example on first access to INSTANCE. The
        // seven calls differ only in the option number.
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(6, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(7, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object value, Object context) {
        // A value of any other type fails here with ClassCastException.
        EncodedEntry entry = (EncodedEntry) value;
        throw null;
    }
}
