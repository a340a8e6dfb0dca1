/*
 * On class initialisation, registers six Configurable component options, numbered 1 to 6, each
 * with the default setting, and offers one shared instance as a Validator.
 */
package unnamed;


public final class ChannelRegistrar implements Validator {
    public static final ChannelRegistrar INSTANCE = new ChannelRegistrar();

    static {
        // Static initialisers run in source order, so INSTANCE already exists when these
        // registrations run, and they run only once per class loader.
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(6, OptionDefault.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object scope) {
        ScopeEvent scopeEvent = (ScopeEvent) value;
        throw null;
    }
}
