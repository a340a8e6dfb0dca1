/*
 * Holds one shared instance. When the class is first loaded, it registers three ComponentOption
 * entries under Configurable.class, numbered 1, 2 and 3, each with OptionDefault.DEFAULT.
 */
package unnamed;


public final class EncoderRegistry implements Validator {

    public static final EncoderRegistry instance;

    static {
        // Registration runs once per class load, after instance is assigned.
        EncoderRegistry encoderRegistry = new EncoderRegistry();
        instance = encoderRegistry;
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        EncodedMessage encodedMessage = (EncodedMessage) obj;
        throw null;
    }
}
