/*
 * When the class loads, registers three FieldTag bindings, numbered 1, 2 and 3, each with the
 * default signature mode.
 */
package unnamed;


public final class StaticRegistrationHook implements Validator {
    public static final StaticRegistrationHook INSTANCE = new StaticRegistrationHook();

    @Override
    public final void validate(Object obj, Object obj2) {
        EncodingContext context = (EncodingContext) obj;
        throw null;
    }

    static {
        Class<FieldTag> cls = FieldTag.class;
        SignatureMode signatureMode = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls, new Binding(1, signatureMode)));
        Class<FieldTag> cls2 = FieldTag.class;
        SignatureMode signatureMode2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls2, new Binding(2, signatureMode2)));
        Class<FieldTag> cls3 = FieldTag.class;
        SignatureMode signatureMode3 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls3, new Binding(3, signatureMode3)));
    }
}
