/*
 * Registers three Config bindings, numbered 1 to 3 and all in default signature mode, once when
 * the class is first loaded, and exposes a single shared Validator instance.
 */
package unnamed;


public final class ConfigRegistrar2 implements Validator {
    public static final ConfigRegistrar2 INSTANCE = new ConfigRegistrar2();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object self, Object input) {
        ValidationEntry it = (ValidationEntry) self;
        throw null;
    }
}
