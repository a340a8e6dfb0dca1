/*
 * Validator singleton whose class initialization registers three Config bindings numbered 1, 2 and
 * 3, each with IntEncoding.DEFAULT.
 */
package unnamed;


public final class ServiceRegistrar implements Validator {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, IntEncoding.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, IntEncoding.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        Writer2 writer = (Writer2) obj;
        throw null;
    }
}
