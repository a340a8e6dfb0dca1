/*
 * A singleton ValueEncoder whose class initializer registers four Config bindings, numbered 1 to
 * 4, each using SignatureMode.DEFAULT. Each binding goes through BindingFactory.create and then
 * Registry.register. The registration runs once, when the class is first initialized, for example
 * on the first read of instance.
 */
package unnamed;

public final class DescriptorTypeRegistration implements ValueEncoder {
    /**
     * Shared instance, created during the same class initialization that runs the static block.
     */
    public static final DescriptorTypeRegistration instance = new DescriptorTypeRegistration();

    // Entries 1 to 4, all with the default mode
    static {
        Class<Config> cls = Config.class;
        SignatureMode signatureMode = SignatureMode.DEFAULT;
        // Each step pairs Config with a new Binding, and only the number changes from 1 to 4, so
        // Registry ends up with four separate entries in that order.
        Registry.register(BindingFactory.create(cls, new Binding(1, signatureMode)));
        Class<Config> cls2 = Config.class;
        SignatureMode signatureMode2 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls2, new Binding(2, signatureMode2)));
        Class<Config> cls3 = Config.class;
        SignatureMode signatureMode3 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls3, new Binding(3, signatureMode3)));
        Class<Config> cls4 = Config.class;
        SignatureMode signatureMode4 = SignatureMode.DEFAULT;
        Registry.register(BindingFactory.create(cls4, new Binding(4, signatureMode4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        EncodedRecord record = (EncodedRecord) value;
        throw null;
    }
}
