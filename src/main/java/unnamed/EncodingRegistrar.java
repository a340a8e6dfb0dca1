/*
 * Singleton whose class initialisation registers four Config bindings in the Registry, numbered 1
 * to 4 and all using SignatureMode.DEFAULT.
 */
package unnamed;


public final class EncodingRegistrar implements Validator {

    /**
     * Reading INSTANCE loads the class, which runs the static registrations below once for that
     * class loader.
     */
    public static final EncodingRegistrar INSTANCE = new EncodingRegistrar();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(4, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object input, Object context) {
        ReportPayload payload = (ReportPayload) input;
        throw null;
    }
}
