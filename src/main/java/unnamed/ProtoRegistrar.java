/*
 * Singleton configurator. Its class initialization registers three options under Configurable,
 * numbered 1 to 3, each with the default setting.
 */
package unnamed;

public final class ProtoRegistrar implements SchemaConfigurator {
    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    @Override
    public final void configure(Object obj, Object obj2) {
        Stub stub = (Stub) obj;
        throw null;
    }

    static {
        // These registrations run once, during class initialization, after INSTANCE has been
        // created.
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }
}
