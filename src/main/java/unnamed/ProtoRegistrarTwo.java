/*
 * Singleton Validator whose class initializer adds four Configurable component options, numbered 1
 * to 4, each with the default option, to Registry.
 */
package unnamed;


public final class ProtoRegistrarTwo implements Validator {
    public static final ProtoRegistrarTwo INSTANCE = new ProtoRegistrarTwo();

    static {
        // Runs once at class initialization, so the four options are added before INSTANCE can be
        // used.
        Registry.add(RegistryBuilder.create(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
        Registry.add(RegistryBuilder.create(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
        Registry.add(RegistryBuilder.create(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
        Registry.add(RegistryBuilder.create(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
    }

    @Override // unnamed.Validator
    public final void validate(Object obj, Object obj2) {
        // The cast throws ClassCastException for an argument that is not a ComponentRecord.
        ComponentRecord record = (ComponentRecord) obj;
        throw null;
    }
}
