/*
 * Registers a Binding for the Config class with the registry when the class loads. Its validate
 * method casts the first argument to ConfigEntry and then ends by throwing.
 */
package unnamed;


public final class DqdRegistrar implements Validator {
    public static final DqdRegistrar INSTANCE = new DqdRegistrar();

    static {
        Class<Config> configClass = Config.class;
        SignatureMode mode = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(configClass, new Binding(1, mode)));
    }

    @Override
    public void validate(Object value, Object other) {
        ConfigEntry entry = (ConfigEntry) value;
        throw null;
    }
}
