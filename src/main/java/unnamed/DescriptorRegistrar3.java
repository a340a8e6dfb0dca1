/*
 * Singleton validator whose class initialization registers three Config bindings, numbered 1 to 3,
 * with the default signature mode.
 */
package unnamed;


public final class DescriptorRegistrar3 implements Validator
{
    public static final DescriptorRegistrar3 INSTANCE = new DescriptorRegistrar3();

    static
    {
        // Registration runs once, when the class loads, just after INSTANCE is created.
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object value, Object context)
    {
        MessagePayload payload = (MessagePayload) value;
        throw null;
    }
}
