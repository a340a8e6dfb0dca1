/*
 * Singleton Validator whose class initialiser registers three Configurable options, numbered one
 * to three, each with the default value.
 */
package unnamed;


public final class ConverterRegistrar2 implements Validator {

    public static final ConverterRegistrar2 INSTANCE = new ConverterRegistrar2();

    @Override
    public void accept(Object target, Object context) {
        RecordPayload config = (RecordPayload) target;
        throw null;
    }

    static {
        // Runs once when the class is initialised, after INSTANCE is assigned, and registers the
        // options in the order written.
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }
}
