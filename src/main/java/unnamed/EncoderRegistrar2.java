/*
 * Shared Validator whose static initializer registers five bindings of Config, numbered 1 through
 * 5 and all in the default signature mode, when the class is first initialized.
 */
package unnamed;


public final class EncoderRegistrar2 implements Validator {

    public static final EncoderRegistrar2 INSTANCE = new EncoderRegistrar2();

    static {

        // Static initializers run in source order, so INSTANCE already exists when these
        // registrations execute.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(4, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(5, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object ctx) {
        Encodable encodable = (Encodable) value;
        throw null;
    }
}
