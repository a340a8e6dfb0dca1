/*
 * Singleton Validator whose static block registers Config bindings once, at class initialization.
 * validate throws NullPointerException through throw null.
 */
package unnamed;


public final class SerializationModuleRegistry implements Validator {
    public static final SerializationModuleRegistry INSTANCE = new SerializationModuleRegistry();

    // Registers the bindings of Config under the tags 1 to 3.
    static {
        // Every binding uses BindingEncoding.DEFAULT and is registered in ascending tag order.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, BindingEncoding.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, BindingEncoding.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, BindingEncoding.DEFAULT)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw null;
    }
}
