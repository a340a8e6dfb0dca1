/*
 * A schema configurator whose static block registers four Config bindings once, when the class
 * first loads, numbered 1 to 4 and all in the default signature mode, as EncodedEntryRegistrar
 * does; INSTANCE is its one shared instance.
 */
package unnamed;

public final class EventRegistrar3 implements SchemaConfigurator {
    public static final EventRegistrar3 INSTANCE = new EventRegistrar3();

    static {
        Registry.register(BindingFactory.create(Config.class, new Binding(1, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(2, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(3, SignatureMode.DEFAULT)));
        Registry.register(BindingFactory.create(Config.class, new Binding(4, SignatureMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EventRecord eventRecord = (EventRecord) obj;
        throw null;
    }
}
