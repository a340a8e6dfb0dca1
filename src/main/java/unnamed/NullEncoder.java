/*
 * A single shared encoder for NullValue whose class loading registers two Config bindings.
 */
package unnamed;


public final class NullEncoder implements Validator {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        // Registration runs once, when the class is first initialized, for binding ids 1 and 2
        // with the default signature mode.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        NullValue nullValue = (NullValue) obj;
        throw null;
    }
}
