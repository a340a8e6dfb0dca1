/*
 * Singleton validator whose static initializer registers three bindings for Config, numbered 1 to
 * 3, each with the default signature mode, once when the class first loads.
 */
package unnamed;


public final class ConverterRegistrar implements Validator {
    public static final ConverterRegistrar INSTANCE = new ConverterRegistrar();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object convertedObj) {
        EncodedMessage it = (EncodedMessage) instance;
        throw null;
    }
}
