/*
 * Its static block registers four Config bindings when the class loads, numbered 1 to 4 and all in
 * the default signature mode; INSTANCE is the one shared validator.
 */
package unnamed;


public final class EncodedEntryRegistrar implements Validator {

    public static final EncodedEntryRegistrar INSTANCE = new EncodedEntryRegistrar();

    static {
        // These run once, on first use of the class, for example when INSTANCE is first read.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));

        Registry.register(BindingFactory.create(Config.class, new Binding(4, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object t, Object p) {
        EncodedEntry value = (EncodedEntry) t;
        throw null;
    }
}
