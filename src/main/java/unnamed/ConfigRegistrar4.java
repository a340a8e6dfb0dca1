/*
 * Singleton Validator whose class initialization registers three Config bindings, numbered 1 to 3
 * and all using SignatureMode.DEFAULT, with Registry.
 */
package unnamed;


public final class ConfigRegistrar4 implements Validator {
    public static final ConfigRegistrar4 INSTANCE = new ConfigRegistrar4();

    static {
        // Runs once, when the class is first initialized, after INSTANCE has been created.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw null;
    }
}
