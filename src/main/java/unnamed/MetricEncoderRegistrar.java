/*
 * Singleton Validator whose static initializer registers six options for Configurable, tagged 1
 * through 6 in order, each with OptionDefault.DEFAULT. They run once, when the class is first
 * initialized, for example on first access to INSTANCE.
 */
package unnamed;


public final class MetricEncoderRegistrar implements Validator {
    public static final MetricEncoderRegistrar INSTANCE = new MetricEncoderRegistrar();

    static {
        // Each three-line group repeats this pattern and varies only the TagOption number.
        Class<Configurable> configurable = Configurable.class;
        OptionDefault optionDefault = OptionDefault.DEFAULT;
        Registry.add(RegistryBuilder.create(configurable, new TagOption(1, optionDefault)));
        Class<Configurable> configurable2 = Configurable.class;
        OptionDefault optionDefault2 = OptionDefault.DEFAULT;
        Registry.add(RegistryBuilder.create(configurable2, new TagOption(2, optionDefault2)));
        Class<Configurable> configurable3 = Configurable.class;
        OptionDefault optionDefault3 = OptionDefault.DEFAULT;
        Registry.add(RegistryBuilder.create(configurable3, new TagOption(3, optionDefault3)));
        Class<Configurable> configurable4 = Configurable.class;
        OptionDefault optionDefault4 = OptionDefault.DEFAULT;
        Registry.add(RegistryBuilder.create(configurable4, new TagOption(4, optionDefault4)));
        Class<Configurable> configurable5 = Configurable.class;
        OptionDefault optionDefault5 = OptionDefault.DEFAULT;
        Registry.add(RegistryBuilder.create(configurable5, new TagOption(5, optionDefault5)));
        Class<Configurable> configurable6 = Configurable.class;
        OptionDefault optionDefault6 = OptionDefault.DEFAULT;
        Registry.add(RegistryBuilder.create(configurable6, new TagOption(6, optionDefault6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A first argument that is not a MetricRecord fails here with a ClassCastException.
        MetricRecord record = (MetricRecord) obj;
        throw null;
    }
}
