/*
 * Singleton validator for Configurable entries; loading the class registers two component options
 * for Configurable, numbered 1 and 2, each with the default option.
 */
package unnamed;

public final class ConfigurableValidator implements Validator {
    public static final ConfigurableValidator INSTANCE = new ConfigurableValidator();

    static {
        Class<Configurable> cls = Configurable.class;
        OptionDefault optionDefault = OptionDefault.DEFAULT;
        // Registration happens once per class load, before outside code can use INSTANCE.
        Registry.register(RegistryBuilder.create(cls, new ComponentOption(1, optionDefault)));
        Class<Configurable> cls2 = Configurable.class;
        OptionDefault optionDefault2 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.create(cls2, new ComponentOption(2, optionDefault2)));
    }

    @Override // unnamed.Validator
    public final void validate(Object obj, Object obj2) {
        ConfigurableEntry configurableEntry = (ConfigurableEntry) obj;
        throw null;
    }
}
