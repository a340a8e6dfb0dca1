/*
 * Registers Config bindings when the class initializes, which happens at the latest when INSTANCE
 * is first used, and implements Validator.
 */
package unnamed;


public final class ModuleRegistrar implements Validator {
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    static {
        // Adds eight bindings for Config, numbered 1 through 8 in ascending order, each with
        // SignatureMode.DEFAULT. Registry receives them in that order during class initialization,
        // and an exception from any add fails initialization of the whole class.
        SignatureMode mode = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(1, mode)));
        SignatureMode mode2 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(2, mode2)));
        SignatureMode mode3 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(3, mode3)));
        SignatureMode mode4 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(4, mode4)));
        SignatureMode mode5 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(5, mode5)));
        SignatureMode mode6 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(6, mode6)));
        SignatureMode mode7 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(7, mode7)));
        SignatureMode mode8 = SignatureMode.DEFAULT;
        Registry.add(Binding.create(Config.class, new BindingParams(8, mode8)));
    }

    @Override
    public final void register(Object target, Object value) {
        Request3 request3 = (Request3) target;
        throw null;
    }
}
