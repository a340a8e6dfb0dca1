/*
 * Singleton Validator whose class initialization registers two Configurable component options,
 * numbered 1 and 2 with the default setting.
 */
package unnamed;


public final class RouteRegistrar implements Validator {
    public static final RouteRegistrar INSTANCE = new RouteRegistrar();

    static {
        // Runs once, on first class initialization, for example on the first read of INSTANCE.
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object transformedNode, Object pair2) {
        RouteConfig config2 = (RouteConfig) transformedNode;
        throw null;
    }
}
