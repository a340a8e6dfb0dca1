/*
 * Singleton whose class loading registers a binding for Config built with 1 and
 * SignatureMode.DEFAULT; accept casts its first argument to ConfiguredValue, then throws.
 */
package unnamed;

public final class SchemaRegistrar3 implements SchemaConfigurator {
    public static final SchemaRegistrar3 INSTANCE = new SchemaRegistrar3();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ConfiguredValue value = (ConfiguredValue) obj;
        throw null;
    }
}
