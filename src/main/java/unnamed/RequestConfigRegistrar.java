/*
 * Registers four Configurable component options, numbered 1 to 4 with the shared default, in the
 * class initializer. Registration therefore happens once, when the class is first loaded, such as
 * on first access to INSTANCE.
 */
package unnamed;


public final class RequestConfigRegistrar implements Validator {
    public static final RequestConfigRegistrar INSTANCE = new RequestConfigRegistrar();

    static {
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
    }

    @Override // unnamed.Validator
    public final void validate(Object value, Object target) {
        EmptyValue binder = (EmptyValue) value;
        throw null;
    }
}
