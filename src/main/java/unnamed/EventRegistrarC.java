/*
 * Singleton SchemaConfigurator whose class initialisation registers two bindings for Configurable,
 * with option indexes 1 and 2, both using the default option.
 */
package unnamed;

public final class EventRegistrarC implements SchemaConfigurator {
    public static final EventRegistrarC INSTANCE = new EventRegistrarC();

    static {
        // Both registrations happen once, when the class is first initialised; their order is 1
        // then 2.
        Registry.register(RegistryBuilder.bind(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.bind(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EventDetails eventDetails = (EventDetails) obj;
        throw null;
    }
}
