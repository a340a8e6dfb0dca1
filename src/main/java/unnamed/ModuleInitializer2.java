/*
 * Shared singleton Validator; loading the class registers five Configurable component options,
 * numbered 1 to 5, each with OptionDefault.DEFAULT.
 */
package unnamed;


public final class ModuleInitializer2 implements Validator {
    public static final ModuleInitializer2 INSTANCE = new ModuleInitializer2();

    @Override
    public final void configure(Object holder, Object args) {
        ConfigHolder configHolder = (ConfigHolder) holder;
        throw null;
    }

    static {
        // These registrations run once, when the class is first initialised, for example on the
        // first access to INSTANCE.
        Registry.register(RegistryBuilder.component(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.component(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.component(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.component(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.component(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
    }
}
