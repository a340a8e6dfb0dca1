/*
 * Singleton Validator whose class initialization registers, through Registry, four Configurable
 * components with option indexes 1 to 4, each using OptionDefault.DEFAULT.
 */
package unnamed;


public final class EventRegistry implements Validator
{
    public static final EventRegistry INSTANCE;
    
    static {
        INSTANCE = new EventRegistry();
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
    }
    
    @Override
    public final void validate(final Object o, final Object o2) {
        final ValidationTarget target = (ValidationTarget)o;
        throw null;
    }
}
