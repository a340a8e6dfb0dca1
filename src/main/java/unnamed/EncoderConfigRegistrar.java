package unnamed;


/**
 * Registers, at class load, seven binding entries for Config under ids 1 to 7, each with the
 * default signature mode. The registration runs once, in id order, when the class is initialised.
 * The validator's method casts its value to ConfigMessage.
 */
public final class EncoderConfigRegistrar implements Validator {

    public static final EncoderConfigRegistrar instance;

    static {
        EncoderConfigRegistrar encoderConfigRegistrar = new EncoderConfigRegistrar();
        instance = encoderConfigRegistrar;
        SignatureMode signatureMode = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(1, signatureMode)));
        SignatureMode signatureMode2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(2, signatureMode2)));
        SignatureMode signatureMode3 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(3, signatureMode3)));
        SignatureMode signatureMode4 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(4, signatureMode4)));
        SignatureMode signatureMode5 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(5, signatureMode5)));
        SignatureMode signatureMode6 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(6, signatureMode6)));
        SignatureMode signatureMode7 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(7, signatureMode7)));
    }

    @Override
    public final void validate(Object value, Object context) {
        // Values that are not a ConfigMessage fail this cast with ClassCastException.
        ConfigMessage message = (ConfigMessage) value;
        throw null;
    }
}
