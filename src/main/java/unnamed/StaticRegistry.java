/*
 * When the class is first initialized, registers two Configurable component options, numbered 1
 * and 2 with default settings, and exposes a shared validator instance.
 */
package unnamed;


public final class StaticRegistry implements Validator {
    public static final StaticRegistry INSTANCE = new StaticRegistry();

    static {
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(final Object impl, final Object impl2) {
        ComponentHost host = (ComponentHost) impl;
        throw null;
    }
}
