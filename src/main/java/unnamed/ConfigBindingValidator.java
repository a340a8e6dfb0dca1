/*
 * Singleton validator whose static initializer registers a Config binding with the Registry once,
 * when the class first loads.
 */
package unnamed;


public final class ConfigBindingValidator implements Validator {
    public static final ConfigBindingValidator INSTANCE = new ConfigBindingValidator();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
    }

    @Override // unnamed.Validator
    public final void validate(Object obj, Object obj2) {
        Payload payload = (Payload) obj;
        throw null;
    }
}
