/*
 * Singleton Validator. Loading the class registers three Configurable options in Registry,
 * numbered 1 to 3 and each using OptionDefault.DEFAULT.
 */
package unnamed;


public final class Validators implements Validator {

    public static final Validators INSTANCE = new Validators();

    static {
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.build(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override  // unnamed.Validator
    public final void validate(Object payload, Object rules) {
        // payload must be a Payload; any other type fails with ClassCastException.
        Payload message = (Payload)payload;
        throw null;
    }
}
