/*
 * Singleton configurator whose class initialization registers three Configurable property
 * descriptors, for ComponentOption 1, 2 and 3, each with OptionDefault.DEFAULT and each wrapped in
 * DescriptorHolder. This runs once, in that order, when the class is first initialized.
 */
package unnamed;

public final class SmallTypeRegistry implements SchemaConfigurator {
    public static final SmallTypeRegistry INSTANCE = new SmallTypeRegistry();

    public SmallTypeRegistry() {
    }

    static {
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
    }

    @Override
    public final void register(Object obj, Object obj2) {
        SchemaRequest2 schemaRequest2 = (SchemaRequest2) obj;
        throw null;
    }
}
