/*
 * Singleton field encoder; loading the class runs a static block that registers a ComponentOption
 * for Configurable, with the default option, in Registry.
 */
package unnamed;

public final class ProtoConfig implements FieldEncoder {
    public static final ProtoConfig INSTANCE = new ProtoConfig();

    static {
        Class<Configurable> type = Configurable.class;
        OptionDefault option = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.of(type, new ComponentOption(1, option)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoValue protoValue = (ProtoValue) value;
        throw null;
    }
}
