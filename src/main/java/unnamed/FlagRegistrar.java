/*
 * A singleton whose class initializer registers three Config bindings, numbered 1, 2 and 3, all
 * with SignatureMode.DEFAULT. Registration happens once, when the class is first initialized, for
 * example on the first access to INSTANCE.
 */
package unnamed;


public final class FlagRegistrar implements Validator {
    public static final FlagRegistrar INSTANCE;

    static {
        FlagRegistrar flagRegistrar = new FlagRegistrar();
        INSTANCE = flagRegistrar;
        Registry.register(BindingFactory.of(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.of(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void write(Object target, Object value) {
        EncodedRecord record = (EncodedRecord) target;
        throw null;
    }
}
