/*
 * Registers five bindings for Config when the class loads, with ids 1 to 5 and the default
 * signature mode, and exposes a single shared validator instance.
 */
package unnamed;


public final class ConfigEncoderRegistrar implements Validator {
    public static final ConfigEncoderRegistrar INSTANCE = new ConfigEncoderRegistrar();

    static {
        Class<Config> cls = Config.class;
        SignatureMode signatureMode = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls, new Binding(1, signatureMode)));
        Class<Config> cls2 = Config.class;
        SignatureMode signatureMode2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls2, new Binding(2, signatureMode2)));
        Class<Config> cls3 = Config.class;
        SignatureMode signatureMode3 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls3, new Binding(3, signatureMode3)));
        Class<Config> cls4 = Config.class;
        SignatureMode signatureMode4 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls4, new Binding(4, signatureMode4)));
        Class<Config> cls5 = Config.class;
        SignatureMode signatureMode5 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls5, new Binding(5, signatureMode5)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        EncodableMessage message = (EncodableMessage) obj;
        throw null;
    }
}
