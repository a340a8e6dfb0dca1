/*
 * Singleton configurator whose class initialization registers fifteen Configurable property
 * descriptors, one for each ComponentOption numbered 1 through 15, each with
 * OptionDefault.DEFAULT, and wraps each one in DescriptorHolder.
 */
package unnamed;

public final class LargeTypeRegistry implements SchemaConfigurator {
    public static final LargeTypeRegistry INSTANCE = new LargeTypeRegistry();

    public LargeTypeRegistry() {
    }

    static {
        // These registrations run once, in ascending order, when the class is first initialized.
        // Static initializers run in textual order, so INSTANCE is created before this block, and
        // the constructor must not rely on these registrations.
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(6, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(7, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(8, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(9, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(10, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(11, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(12, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(13, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(14, OptionDefault.DEFAULT)));
        DescriptorHolder.wrap(Registry.property(Configurable.class, new ComponentOption(15, OptionDefault.DEFAULT)));
    }

    @Override
    public final void register(Object request, Object responseBuilder) {
        ProtoRequest protoRequest = (ProtoRequest) request;
        throw null;
    }
}
