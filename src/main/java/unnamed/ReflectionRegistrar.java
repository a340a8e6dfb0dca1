/*
 * Exposes one shared ReflectionRegistrar as INSTANCE. When the class loads, it registers six
 * bindings for Config, numbered 1 to 6, all with SignatureMode.DEFAULT.
 */
package unnamed;

public final class ReflectionRegistrar implements VisitorRegistrar {
    @Override
    public final void validate(Object p1, Object p2) {
        VisitorContext visitor = (VisitorContext) p1;

        throw null;
    }

    static {

        // Assigned inside the static block, before the field's declaration below, so INSTANCE
        // exists before any registration runs.
        INSTANCE = new ReflectionRegistrar();

        Registry.register(BindingFactory.of(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(3, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(4, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(5, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(6, SignatureMode.DEFAULT)));

    }

    public static final ReflectionRegistrar INSTANCE;
}
