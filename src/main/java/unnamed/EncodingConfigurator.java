/*
 * Singleton validator. On class initialization it registers five ComponentOption entries under the
 * Configurable type in the shared Registry, numbered 1 through 5 and each using the default
 * option.
 */
package unnamed;


public final class EncodingConfigurator implements Validator {
    public static final EncodingConfigurator INSTANCE = new EncodingConfigurator();

    static {
        // These registrations run once, when the class is first initialized, for example on the
        // first access to INSTANCE.
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
    }

    @Override
    public final void configure(Object factory, Object target) {
        // The cast comes first, so a factory that is not an EncodingTarget fails with
        // ClassCastException before the throw below.
        EncodingTarget encodingTarget = (EncodingTarget) factory;
        throw null;
    }

}
