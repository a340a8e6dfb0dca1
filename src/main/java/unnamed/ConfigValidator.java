/*
 * Singleton validator for Config entries whose class initialization registers two Config bindings,
 * numbered 1 and 2, both in the default signature mode.
 */
package unnamed;


public final class ConfigValidator implements Validator {
    public static final ConfigValidator INSTANCE = new ConfigValidator();

    static {
        Class<Config> cls = Config.class;
        SignatureMode signatureMode = SignatureMode.DEFAULT;
        // These registrations run once, when the class is first initialized, for example on first
        // use of INSTANCE.
        Registry.register(BindingFactory.create(cls, new Binding(1, signatureMode)));
        Class<Config> cls2 = Config.class;
        SignatureMode signatureMode2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls2, new Binding(2, signatureMode2)));
    }

    @Override // unnamed.Validator
    public final void validate(Object destination, Object source) {
        ConfigEntry configEntry = (ConfigEntry) destination;
        throw null;
    }
}
