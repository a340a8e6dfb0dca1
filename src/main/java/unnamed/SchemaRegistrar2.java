/*
 * Registers eight ComponentOption entries for Configurable, numbered 1 to 8 and each using
 * OptionDefault.DEFAULT, when the class is initialized, which happens no later than the first
 * access to INSTANCE. validate casts its first argument to SchemaNode and then throws a
 * NullPointerException.
 */
package unnamed;


public final class SchemaRegistrar2 implements Validator {

    public static final SchemaRegistrar2 INSTANCE = new SchemaRegistrar2();

    static {
        // Each add result goes to its own Registry.register call, so the options are registered
        // one at a time in ascending order.
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(6, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(7, OptionDefault.DEFAULT)));
        Registry.register(RegistryBuilder.add(Configurable.class, new ComponentOption(8, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        SchemaNode node = (SchemaNode) obj;
        throw null;
    }

}
