/*
 * Validator singleton whose static initializer, run when the class loads, registers two
 * ComponentOption entries for Configurable, with ids 1 and 2 and the default option.
 */
package unnamed;


public final class RegistrarModule implements Validator {
    public static final RegistrarModule INSTANCE = new RegistrarModule();

    static {
        Registry.register(RegistryBuilder.with(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.with(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object subject, Object extra) {
        ValidatedItem item = (ValidatedItem) subject;
        throw null;
    }
}
