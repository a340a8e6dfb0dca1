/*
 * Registers three Config bindings, numbered 1 to 3 with the default signature mode, in a static
 * block that runs once when the class is first used, such as when INSTANCE is read.
 */
package unnamed;


public final class ClassRegistrar implements Validator {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object target, Object context) {
        ProtoMessage message = (ProtoMessage) target;
        throw null;
    }
}
