/*
 * When the class is first initialized, it registers three ComponentOption entries for
 * Configurable, numbered 1 to 3 with OptionDefault.DEFAULT. It also exposes one shared instance as
 * a Validator.
 */
package unnamed;


public final class SerializerRegistrar2 implements Validator {
    public static final SerializerRegistrar2 INSTANCE = new SerializerRegistrar2();

    static {
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        ValidatedObject target = (ValidatedObject) obj;
        throw null;
    }
}
