/*
 * Singleton Validator whose class initialiser registers five Configurable options, numbered one to
 * five, each with the default value, once per class load.
 */
package unnamed;


public final class EventAdapterRegistrar implements Validator {

    public static final EventAdapterRegistrar INSTANCE = new EventAdapterRegistrar();

    @Override
    public void accept(Object target, Object context) {
        EventPayload builder = (EventPayload) target;
        throw null;
    }

    static {
        // The static block runs after INSTANCE is assigned and registers the options in ascending
        // order, from one to five.
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
    }
}
