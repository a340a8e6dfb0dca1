/*
 * A singleton validator whose class initializer registers four Configurable component options,
 * numbered 1 to 4, each with the default option value.
 */
package unnamed;


public final class ServiceRegistrar2 implements Validator {
    public static final ServiceRegistrar2 INSTANCE = new ServiceRegistrar2();

    @Override
    public final void validate(Object obj, Object obj2) {
        ((ServiceRecord) obj).getClass();
        throw null;
    }

    static {
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
    }
}
