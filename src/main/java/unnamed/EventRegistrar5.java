/*
 * Singleton Validator. Its static initializer registers three Binding entries for Config, numbered
 * 1 to 3 with the default signature mode, once, when the class is first initialized.
 */
package unnamed;


public final class EventRegistrar5 implements Validator {
    public static final EventRegistrar5 INSTANCE = new EventRegistrar5();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        ConfigTarget configTarget = (ConfigTarget) obj;
        throw null;
    }
}
