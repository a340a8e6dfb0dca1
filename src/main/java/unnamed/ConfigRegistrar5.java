/*
 * Registers two Configurable component options, numbered 1 and 2, both with the default setting.
 * This happens once, in the static initializer, when the class is first initialized. The class
 * also exposes one shared validator instance.
 */
package unnamed;


public final class ConfigRegistrar5 implements Validator {
    public static final ConfigRegistrar5 INSTANCE = new ConfigRegistrar5();

    static {
        Descriptors.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Descriptors.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object value, Object context) {
        ConfigTarget target = (ConfigTarget)value;
        // Always fails with a NullPointerException
        throw null;
    }
}
