/*
 * Registers three Configurable component options, numbered one to three and each with the default
 * setting, in a static block that runs once, when the class is first initialized. The shared
 * INSTANCE serves as the Validator for encoder configs.
 */
package unnamed;


public final class ConfigurableEncoderConfig implements Validator {
    public static final ConfigurableEncoderConfig INSTANCE = new ConfigurableEncoderConfig();

    static {
        Registry.register(
            RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT))
        );

        Registry.register(
            RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT))
        );

        Registry.register(
            RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT))
        );
    }

    @Override
    public void validate(Object config, Object value) {
        EncoderConfig encoderConfig = (EncoderConfig) config;
        throw null;
    }

}
