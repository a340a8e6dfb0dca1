/*
 * Registers two Config bindings with the Registry when the class is first loaded, and exposes one
 * shared instance through INSTANCE.
 */
package unnamed;


public final class EncodingRegistrar2 implements Validator {
    public static final EncodingRegistrar2 INSTANCE = new EncodingRegistrar2();

    static {
        // Runs once at class load, after INSTANCE is assigned, because static initializers execute
        // in textual order.
        Registry.register(BindingFactory.create(Config.class,
            new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class,
            new Binding(2, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object encodedValue, Object target) {
        EncodedValue value = (EncodedValue) encodedValue;
        throw null;
    }
}
