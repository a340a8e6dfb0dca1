/*
 * Holds one shared validator instance. Loading the class also passes a registry keyed by
 * Configurable, with one option, to DescriptorFactory.create.
 */
package unnamed;


public final class PropertyEncoderConfig implements Validator
{
    public static final PropertyEncoderConfig INSTANCE;

    static {
        INSTANCE = new PropertyEncoderConfig();
        final Class<Configurable> type = Configurable.class;
        final OptionDefault option = OptionDefault.DEFAULT;
        DescriptorFactory.create(RegistryBuilder.of(type, new ComponentOption(1, option)));
    }

    @Override
    public final void validate(final Object o, final Object o2) {
        final EncodedRecord record = (EncodedRecord)o;
        throw null;
    }
}
