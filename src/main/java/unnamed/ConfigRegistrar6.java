/*
 * Singleton validator whose static initializer registers three Config bindings, numbered 1, 2 and
 * 3 with SignatureMode.DEFAULT, through Registry.register. These registrations run once, when the
 * class is first initialized, for example on the first access to INSTANCE.
 */
package unnamed;


public final class ConfigRegistrar6 implements Validator {
	
    public static final ConfigRegistrar6 INSTANCE = new ConfigRegistrar6();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object schema, Object context) {
        BindingDefinition definition = (BindingDefinition) schema;
        // Always fails with a NullPointerException.
        throw null;
    }
}
