/*
 * Validator singleton. Class initialization creates INSTANCE and registers, once, a builder entry
 * for Configurable with ComponentOption(1, DEFAULT) in Registry.
 */
package unnamed;


public final class ProtoEncoderStub implements Validator {
    public static final ProtoEncoderStub INSTANCE;

    static {
        ProtoEncoderStub protoEncoderStub = new ProtoEncoderStub();
        INSTANCE = protoEncoderStub;
        Registry.a(RegistryBuilder.a(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        fpf fpfVar = (fpf) obj;
        throw null;
    }
}
