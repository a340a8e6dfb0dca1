/*
 * Singleton Validator whose class initializer adds three Config bindings, numbered 1 to 3, each
 * with default signature mode, to Registry.
 */
package unnamed;


public final class ProtoRegistrarOne implements Validator {
    public static final ProtoRegistrarOne INSTANCE = new ProtoRegistrarOne();

    static {
        // These registrations run once, when the class is first initialized, for example on the
        // first access to INSTANCE.
        Registry.add(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.add(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.add(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override // unnamed.Validator
    public final void validate(Object obj, Object obj2) {
        ConfigRecord record = (ConfigRecord) obj;
        throw null;
    }
}
