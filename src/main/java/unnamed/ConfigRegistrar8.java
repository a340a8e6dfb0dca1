package unnamed;


/**
 * Validator singleton whose class initialiser registers, in the shared Registry, one Configurable
 * option built from 1 and OptionDefault.DEFAULT.
 */
public final class ConfigRegistrar8 implements Validator {
    public static final ConfigRegistrar8 INSTANCE = new ConfigRegistrar8();

    static {
        Registry.add(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        Payload payload = (Payload) obj;
        throw null;
    }
}
