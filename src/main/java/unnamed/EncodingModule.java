/*
 * When the class first initializes, it registers four Config bindings, numbered 1 to 4, all with
 * SignatureMode.DEFAULT, in Registry. INSTANCE is the shared Validator.
 */
package unnamed;


public final class EncodingModule implements Validator {
    public static final EncodingModule INSTANCE = new EncodingModule();

    static {
        // The static block runs once per class initialization, so each binding is registered a
        // single time however often INSTANCE is used.
        SignatureMode length = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(1, length)));
        SignatureMode length2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(2, length2)));
        SignatureMode length3 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(3, length3)));
        SignatureMode length4 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(Config.class, new Binding(4, length4)));
    }

    @Override // unnamed.Validator
    public final void validate(Object obj, Object obj2) {
        CascadeState cascadeState = (CascadeState) obj;
        throw null;
    }
}
