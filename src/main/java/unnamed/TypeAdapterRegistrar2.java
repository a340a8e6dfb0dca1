/*
 * Singleton Validator whose class initialiser registers two Config bindings, numbered one and two,
 * with the default signature mode when the class loads.
 */
package unnamed;


public final class TypeAdapterRegistrar2 implements Validator {

    public static final TypeAdapterRegistrar2 INSTANCE = new TypeAdapterRegistrar2();

    @Override
    public void accept(Object target, Object context) {
        EntryPayload builder = (EntryPayload) target;
        throw null;
    }

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
    }
}
