/*
 * Singleton validator whose class initialization registers three Configurable component options,
 * numbered 1, 2 and 3, each with the default setting.
 */
package unnamed;


public final class DefaultRegistrar implements Validator {
    @Override
    public final void accept(Object value, Object context) {
        RegistryTarget registryTarget = (RegistryTarget) value;
        throw null;
    }

    static {
        // The static block precedes the INSTANCE field, so all three registrations run once,
        // before the singleton is assigned.
        Registry.register(RegistryBuilder.forType(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.forType(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.forType(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    public static final DefaultRegistrar INSTANCE = new DefaultRegistrar();
}
