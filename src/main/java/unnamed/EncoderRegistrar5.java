/*
 * Singleton Validator. Its static initializer registers two ComponentOption entries for
 * Configurable, numbered 1 and 2 with the default option, once, when the class is first
 * initialized.
 */
package unnamed;


public final class EncoderRegistrar5 implements Validator {
    public static final EncoderRegistrar5 INSTANCE = new EncoderRegistrar5();

    static {
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        ValidationTarget validationTarget = (ValidationTarget) obj;
        throw null;
    }
}
