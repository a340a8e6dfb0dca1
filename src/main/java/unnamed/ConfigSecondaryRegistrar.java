/*
 * Follows the same registration pattern as ConfigFlagRegistrar, with two Config bindings numbered
 * 1 and 2 under SignatureMode.DEFAULT, registered once during class initialization.
 */
package unnamed;


public final class ConfigSecondaryRegistrar implements Validator {

    public static final ConfigSecondaryRegistrar INSTANCE = new ConfigSecondaryRegistrar();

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
    }

    @Override
    public final void validate(Object listener, Object flags) {
        // A listener that is not a SecondaryRecord fails this cast with ClassCastException.
        SecondaryRecord secondary = (SecondaryRecord) listener;
        throw null;
    }

}
