/*
 * Singleton Validator for Configurable whose class initialization registers three field tags in
 * Registry.
 */
package unnamed;

public final class ConfigurableValidator3 implements Validator {

    public static final ConfigurableValidator3 INSTANCE = new ConfigurableValidator3();

    // Registers field tags 1 to 3 for Configurable
    static {
        Class<Configurable> type = Configurable.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        Registry.add(RegistryBuilder.build(type, new FieldTag(1, encoding)));
        Class<Configurable> type1 = Configurable.class;
        IntEncoding encoding1 = IntEncoding.DEFAULT;
        Registry.add(RegistryBuilder.build(type1, new FieldTag(2, encoding1)));
        Class<Configurable> type2 = Configurable.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        Registry.add(RegistryBuilder.build(type2, new FieldTag(3, encoding2)));
    }

    @Override
    public final void validate(Object data, Object name) {
        FieldData data1 = (FieldData) data;
        throw null;
    }
}
