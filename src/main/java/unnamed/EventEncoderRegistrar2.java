/*
 * Singleton Validator whose static initializer registers nine bindings for Config, tagged 1
 * through 9 in that order, each with SignatureMode.DEFAULT. The registrations run once, when the
 * class is first initialized, for example on first access to INSTANCE. Creating INSTANCE is itself
 * part of that initialization.
 */
package unnamed;


public final class EventEncoderRegistrar2 implements Validator {
    public static final EventEncoderRegistrar2 INSTANCE = new EventEncoderRegistrar2();

    static {
        // Each three-line group repeats this pattern and differs only in the TagBinding number;
        // the Class and mode locals carry no other state.
        Class<Config> config = Config.class;
        SignatureMode signatureMode = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config, new TagBinding(1, signatureMode)));
        Class<Config> config2 = Config.class;
        SignatureMode signatureMode2 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config2, new TagBinding(2, signatureMode2)));
        Class<Config> config3 = Config.class;
        SignatureMode signatureMode3 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config3, new TagBinding(3, signatureMode3)));
        Class<Config> config4 = Config.class;
        SignatureMode signatureMode4 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config4, new TagBinding(4, signatureMode4)));
        Class<Config> config5 = Config.class;
        SignatureMode signatureMode5 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config5, new TagBinding(5, signatureMode5)));
        Class<Config> config6 = Config.class;
        SignatureMode signatureMode6 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config6, new TagBinding(6, signatureMode6)));
        Class<Config> config7 = Config.class;
        SignatureMode signatureMode7 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config7, new TagBinding(7, signatureMode7)));
        Class<Config> config8 = Config.class;
        SignatureMode signatureMode8 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config8, new TagBinding(8, signatureMode8)));
        Class<Config> config9 = Config.class;
        SignatureMode signatureMode9 = SignatureMode.DEFAULT;
        Registry.add(BindingFactory.create(config9, new TagBinding(9, signatureMode9)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Any first argument that is not a NonComparable fails here with a ClassCastException.
        NonComparable record = (NonComparable) obj;
        throw null;
    }
}
