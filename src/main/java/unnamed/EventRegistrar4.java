/*
 * Singleton validator whose static initializer registers two Configurable entries, built from
 * options 1 and 2 with the default option, when the class first loads; encode casts the handle to
 * EncodedEvent and then throws.
 */
package unnamed;


public final class EventRegistrar4 implements Validator {
    public static final EventRegistrar4 INSTANCE = new EventRegistrar4();

    static {
        ComponentOption option1 = new ComponentOption(1, OptionDefault.DEFAULT);
        Registry.register(RegistryBuilder.create(Configurable.class, option1));
        ComponentOption option2 = new ComponentOption(2, OptionDefault.DEFAULT);
        Registry.register(RegistryBuilder.create(Configurable.class, option2));
    }

    @Override
    public final void encode(Object handle, Object listener) {
        EncodedEvent obj = (EncodedEvent) handle;
        throw null;
    }
}
