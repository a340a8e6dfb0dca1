package unnamed;


/**
 * Registers, at class load, five component options for Configurable under ids 1 to 5, each with
 * the default option value. The registration runs once, in id order, when the class is
 * initialised. The validator's method casts its value to EventMessage.
 */
public final class EventEncoderRegistrar implements Validator {

    public static final EventEncoderRegistrar instance;

    static {
        EventEncoderRegistrar eventEncoderRegistrar = new EventEncoderRegistrar();
        instance = eventEncoderRegistrar;
        OptionDefault optionDefault = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, optionDefault)));
        OptionDefault optionDefault2 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, optionDefault2)));
        OptionDefault optionDefault3 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, optionDefault3)));
        OptionDefault optionDefault4 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(4, optionDefault4)));
        OptionDefault optionDefault5 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(5, optionDefault5)));
    }

    @Override
    public final void validate(Object value, Object context) {
        // Values that are not an EventMessage fail this cast with ClassCastException.
        EventMessage message = (EventMessage) value;
        throw null;
    }
}
