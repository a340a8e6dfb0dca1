package unnamed;


/**
 * Validator singleton whose class initialiser registers, in the shared Registry, three Config
 * bindings built from 1, 2 and 3 with SignatureMode.DEFAULT, in that order.
 */
public final class TypeRegistrar2 implements Validator {
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    static {
        Registry.add(BindingFactory.of(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.add(BindingFactory.of(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.add(BindingFactory.of(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        DataRecord dataRecord = (DataRecord) obj;
        throw null;
    }
}
