/*
 * On class initialisation, registers three Configurable component options, numbered 1 to 3, each
 * with the default setting, and offers one shared instance as a Validator.
 */
package unnamed;

public final class EventRegistrar implements Validator {
    public static final EventRegistrar INSTANCE = new EventRegistrar();

    static {
        // These run only once, after INSTANCE is created, because static initialisers run in
        // source order.
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object scope) {
        RegistryEvent event = (RegistryEvent) value;
        throw null;
    }
}
