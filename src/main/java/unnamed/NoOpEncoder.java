/*
 * Registers seven FieldTag bindings, numbered 1 through 7 and each with SignatureMode.DEFAULT. The
 * registration happens in a static block that runs once when the class is first loaded, for
 * example on first access to INSTANCE.
 */
package unnamed;


public final class NoOpEncoder implements Validator {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();

    static {
        // The register calls run in the order 1 to 7.
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(1, SignatureMode.DEFAULT)));
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(2, SignatureMode.DEFAULT)));
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(3, SignatureMode.DEFAULT)));
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(4, SignatureMode.DEFAULT)));
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(5, SignatureMode.DEFAULT)));
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(6, SignatureMode.DEFAULT)));
        BindingRegistry.register(BindingFactory.create(FieldTag.class, new Binding(7, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // An obj that is not Encodable throws ClassCastException here, before anything else runs.
        Encodable encodable = (Encodable) obj;
        throw null;
    }
}
