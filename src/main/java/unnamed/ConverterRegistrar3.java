/*
 * Singleton Validator whose class initialization registers three Configurable component options,
 * numbered 1 to 3 with the default setting, in Registry.
 */
package unnamed;


public final class ConverterRegistrar3 implements Validator {
    public static final ConverterRegistrar3 INSTANCE = new ConverterRegistrar3();

    static {
        // Registration runs once, when the class is first initialized, for example on the first
        // read of INSTANCE.
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object transformedNode, Object pair2) {
        ConfigElement target = (ConfigElement) transformedNode;
        throw null;
    }
}
