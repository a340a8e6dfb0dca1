/*
 * A singleton validator whose class initializer registers two FieldTag factories, with entries 1
 * and 2 in default signature mode.
 */
package unnamed;


public final class ComposeModuleInit implements Validator {
    public static final ComposeModuleInit INSTANCE = new ComposeModuleInit();

    static {
        // These registrations run once, when the class is first initialized, for example on first
        // access to INSTANCE.
        FieldRegistry.register(ServiceFactory.createFactory(FieldTag.class, new ModuleEntry(1, SignatureMode.DEFAULT)));
        FieldRegistry.register(ServiceFactory.createFactory(FieldTag.class, new ModuleEntry(2, SignatureMode.DEFAULT)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        ComposeRoot root = (ComposeRoot) obj;
        throw null;
    }
}
