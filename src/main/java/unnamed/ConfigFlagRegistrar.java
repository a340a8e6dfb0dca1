/*
 * Class initialization first creates INSTANCE and then registers three Binding entries for Config,
 * numbered 1, 2 and 3, each with SignatureMode.DEFAULT. Each binding is wrapped by
 * BindingFactory.create before it goes to Registry.register, once, when the class is first
 * initialized.
 */
package unnamed;


public final class ConfigFlagRegistrar implements Validator {

    public static final ConfigFlagRegistrar INSTANCE = new ConfigFlagRegistrar();

    static {
        Class<Config> configClass1 = Config.class;
        SignatureMode mode1 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(configClass1,
                new Binding(1, mode1)
        ));
        Class<Config> configClass2 = Config.class;
        SignatureMode mode2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(configClass2,
                new Binding(2, mode2)
        ));
        Class<Config> configClass3 = Config.class;
        SignatureMode mode3 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(configClass3,
                new Binding(3, mode3)
        ));
    }

    @Override
    public final void validate(Object listener, Object flags) {
        // The listener argument must be a PrimaryRecord, or this cast throws ClassCastException.
        PrimaryRecord config = (PrimaryRecord) listener;
        throw null;
    }

}
