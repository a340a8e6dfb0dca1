/*
 * Validator singleton whose static initializer also adds Configurable entries to Registry.
 */
package unnamed;


public final class ValidatorRegistrar implements Validator {
    public static final ValidatorRegistrar INSTANCE;

    static {
        // INSTANCE exists before the registrations run. The registrations happen once, when the
        // class is first initialized, for example on the first read of INSTANCE.
        INSTANCE = new ValidatorRegistrar();

        // Registers the option variants 1, 2 and 3 with their default setting.
        Class<Configurable> type = Configurable.class;
        OptionDefault defaultOption = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.add(type, new ComponentOption(1, defaultOption)));

        Class<Configurable> type2 = Configurable.class;
        OptionDefault defaultOption2 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.add(type2, new ComponentOption(2, defaultOption2)));

        Class<Configurable> type3 = Configurable.class;
        OptionDefault defaultOption3 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.add(type3, new ComponentOption(3, defaultOption3)));
    }

    @Override
    public void validate(Object node, Object tree) {
        SchemaNode schemaNode = (SchemaNode) node;
        throw null;
    }
}
