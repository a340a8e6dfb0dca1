package unnamed;

/**
 * Schema configurator singleton whose class initialisation registers three Config bindings.
 */
public final class TypeAdapterRegistry implements SchemaConfigurator {
    public static final TypeAdapterRegistry INSTANCE;

    @Override
    public final void encode(Object schema, Object options) {
        Schema schemaObj = (Schema) schema;
        throw null;
    }

    static {
        // Runs once, when the class is first initialised. It creates INSTANCE, then registers one
        // Resource for each binding number 1, 2 and 3, all for Config and in the default signature
        // mode. They are registered in that order.
        TypeAdapterRegistry adapter = new TypeAdapterRegistry();
        INSTANCE = adapter;

        Class<Config> clazz = Config.class;
        SignatureMode mode = SignatureMode.DEFAULT;
        Binding reader = new Binding(1, mode);
        Resource element = BindingFactory.create(clazz, reader);
        Registry.register(element);

        Class<Config> clazz2 = Config.class;
        SignatureMode mode2 = SignatureMode.DEFAULT;
        Binding reader2 = new Binding(2, mode2);
        Resource element2 = BindingFactory.create(clazz2, reader2);
        Registry.register(element2);

        Class<Config> clazz3 = Config.class;
        SignatureMode mode3 = SignatureMode.DEFAULT;
        Binding reader3 = new Binding(3, mode3);
        Resource element3 = BindingFactory.create(clazz3, reader3);
        Registry.register(element3);
    }
}
