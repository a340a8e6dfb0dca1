/*
 * Singleton validator whose class initializer registers two Config bindings in Registry, numbered
 * 1 and 2 with the default signature mode.
 */
package unnamed;


public final class DescriptorRegistrar2 implements Validator {
    public static final DescriptorRegistrar2 INSTANCE = new DescriptorRegistrar2();

    static {
        // Static initializers run in textual order, so these registrations happen once, right
        // after INSTANCE is created.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
    }

    @Override // unnamed.Validator
    public final void validate(Object value, Object context) {
        ValidatedPayload payload = (ValidatedPayload) value;
        throw null;
    }
}
