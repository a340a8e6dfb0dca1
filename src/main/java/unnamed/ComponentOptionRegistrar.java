/*
 * Holds a single shared instance. When the class is first loaded, it registers five
 * ComponentOption entries for the Configurable class, numbered 1 to 5, each with the default
 * option.
 */
package unnamed;

public final class ComponentOptionRegistrar implements jf7 {
    public static final ComponentOptionRegistrar INSTANCE;

    static {
        // Registration runs in the static initializer, so it happens once when the class is
        // initialized, before INSTANCE can be read by any caller.
        ComponentOptionRegistrar registrar = new ComponentOptionRegistrar();
        INSTANCE = registrar;
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
    }

    public ComponentOptionRegistrar() {
    }

    @Override
    public final void a(Object obj, Object obj2) {
        SchemaBuilder schemaBuilder = (SchemaBuilder) obj;
        throw null;
    }
}
