/*
 * Singleton validator whose class initializer builds two registries, each from a PropertyMap keyed
 * by Configurable. The two ComponentOption values use the numbers 1 and 2 with the default option.
 */
package unnamed;


public final class ConfigRegistrar7 implements Validator {
    public static final ConfigRegistrar7 INSTANCE = new ConfigRegistrar7();

    static {
        // The static block runs after INSTANCE is created, because static initializers run in
        // source order.
        Class<Configurable> c = Configurable.class;
        OptionDefault optionDefault = OptionDefault.DEFAULT;
        RegistryBuilder.build(PropertyMap.of(c, new ComponentOption(1, optionDefault)));
        Class<Configurable> c1 = Configurable.class;
        OptionDefault optionDefault2 = OptionDefault.DEFAULT;
        RegistryBuilder.build(PropertyMap.of(c1, new ComponentOption(2, optionDefault2)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        EncodedEvent encodedEvent = (EncodedEvent) obj;
        throw null;
    }
}
