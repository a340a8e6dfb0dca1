/*
 * Registers five ComponentOption entries under Configurable.class when the class is first loaded,
 * numbered 1 to 5 and each using OptionDefault.DEFAULT, and exposes one shared instance as a
 * Validator.
 */
package unnamed;


public final class OptionRegistrar implements Validator {
    public static final OptionRegistrar INSTANCE = new OptionRegistrar();

    static {
        Registry.register(RegistryBuilder.entry(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.entry(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.entry(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.entry(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.entry(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object context) {
        DataRecord model = (DataRecord) obj;
        throw null;
    }
}
