/*
 * A singleton whose class loading registers Config with Registry under five Binding numbers, 1, 2,
 * 4, 5 and 6, each with SignatureMode.DEFAULT.
 */
package unnamed;

public final class ProtoDescriptorRegistrar implements PairConsumer {
    public static final ProtoDescriptorRegistrar INSTANCE = new ProtoDescriptorRegistrar();

    static {
        // The static block runs once, when the class is first initialized, for example on first
        // access to INSTANCE, so the five registrations happen once per class loader.
        Class<Config> cls = Config.class;
        Registry.register(RegistrationBuilder.of(cls, new Binding(1, SignatureMode.DEFAULT)));
        Class<Config> cls2 = Config.class;
        Registry.register(RegistrationBuilder.of(cls2, new Binding(2, SignatureMode.DEFAULT)));
        Class<Config> cls3 = Config.class;
        Registry.register(RegistrationBuilder.of(cls3, new Binding(4, SignatureMode.DEFAULT)));
        Class<Config> cls4 = Config.class;
        Registry.register(RegistrationBuilder.of(cls4, new Binding(5, SignatureMode.DEFAULT)));
        Class<Config> cls5 = Config.class;
        Registry.register(RegistrationBuilder.of(cls5, new Binding(6, SignatureMode.DEFAULT)));
    }

    @Override
    public final void accept(Object first, Object second) {
        ProtoEntry entry = (ProtoEntry) first;
        throw null;
    }
}
