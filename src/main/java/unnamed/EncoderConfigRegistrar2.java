/*
 * Validator whose class initialiser registers five bindings for Config, numbered 1 to 5 with the
 * default signature mode, in the shared Registry.
 */
package unnamed;


public final class EncoderConfigRegistrar2 implements Validator {
    public static final EncoderConfigRegistrar2 instance = new EncoderConfigRegistrar2();

    static {
        // These registrations run once, when the class is first initialised, such as on first
        // access to instance.
        Registry.register(BindingFactory.bind(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.bind(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.bind(Config.class, new Binding(3, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.bind(Config.class, new Binding(4, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.bind(Config.class, new Binding(5, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Throwing a null reference raises NullPointerException, so every call to encode ends with
        // that exception.
        throw null;
    }
}
