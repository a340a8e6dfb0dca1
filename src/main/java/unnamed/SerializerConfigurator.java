/*
 * Singleton Validator whose class initialization registers five ProtoField bindings, numbered 1 to
 * 5 with SignatureMode.DEFAULT, in Registry. Its encode always throws instead of writing anything.
 */
package unnamed;


public final class SerializerConfigurator implements Validator {
    public static final SerializerConfigurator INSTANCE = new SerializerConfigurator();

    static {
        // These run once, in order 1 through 5, when the class is first initialized, for example
        // on the first read of INSTANCE.
        Registry.register(BindingFactory.create(ProtoField.class, new ProtoFieldImpl(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(ProtoField.class, new ProtoFieldImpl(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(ProtoField.class, new ProtoFieldImpl(3, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(ProtoField.class, new ProtoFieldImpl(4, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(ProtoField.class, new ProtoFieldImpl(5, SignatureMode.DEFAULT)));
    }

    @Override // unnamed.Validator
    public final void encode(Object obj, Object obj2) {
        // The cast throws ClassCastException first if obj is not a ProtoRecord; otherwise throw
        // null raises NullPointerException.
        ProtoRecord record = (ProtoRecord) obj;
        // Always fails: this type is not meant to be encoded.
        throw null;
    }
}
