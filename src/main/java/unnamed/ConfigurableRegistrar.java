/*
 * Registers two Configurable component options, built with 1 and 2 and the default setting, into
 * the Registry once, when the class is first initialized, such as on first use of INSTANCE.
 */
package unnamed;


public final class ConfigurableRegistrar implements Validator {

    public static final ConfigurableRegistrar INSTANCE = new ConfigurableRegistrar();

    static {
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object t, Object p) {
        EncodedRecord value = (EncodedRecord) t;
        throw null;
    }
}
