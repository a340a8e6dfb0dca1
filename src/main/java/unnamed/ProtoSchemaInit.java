/*
 * Provides a singleton validator. Loading the class registers fourteen ComponentOption entries,
 * numbered 1 to 14, for Configurable with the DEFAULT option. The registrations run once, the
 * first time the class is initialized, for example when INSTANCE is first read.
 */
package unnamed;


public final class ProtoSchemaInit implements Validator {

    /**
     * This field initializer comes before the static block, so the instance is constructed before
     * any of the registrations below exist.
     */
    public static final ProtoSchemaInit INSTANCE = new ProtoSchemaInit();

    static  {
        // Each three-line group builds one option from its index and the default setting and
        // registers it for Configurable. The order of the groups fixes registration order 1
        // through 14, and a new option needs another group with the next index.
        Class<Configurable> parentClass = Configurable.class;
        OptionDefault optDef = OptionDefault.DEFAULT;
        // An exception from any register or with call aborts class initialization. Later options
        // then stay unregistered: the first use fails with ExceptionInInitializerError and later
        // uses fail with NoClassDefFoundError.
        Registry.register(RegistryBuilder.with(parentClass, new ComponentOption(1, optDef)));
        Class<Configurable> parentClass2 = Configurable.class;
        OptionDefault optDef2 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass2, new ComponentOption(2, optDef2)));
        Class<Configurable> parentClass3 = Configurable.class;
        OptionDefault optDef3 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass3, new ComponentOption(3, optDef3)));
        Class<Configurable> parentClass4 = Configurable.class;
        OptionDefault optDef4 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass4, new ComponentOption(4, optDef4)));
        Class<Configurable> parentClass5 = Configurable.class;
        OptionDefault optDef5 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass5, new ComponentOption(5, optDef5)));
        Class<Configurable> parentClass6 = Configurable.class;
        OptionDefault optDef6 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass6, new ComponentOption(6, optDef6)));
        Class<Configurable> parentClass7 = Configurable.class;
        OptionDefault optDef7 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass7, new ComponentOption(7, optDef7)));
        Class<Configurable> parentClass8 = Configurable.class;
        OptionDefault optDef8 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass8, new ComponentOption(8, optDef8)));
        Class<Configurable> parentClass9 = Configurable.class;
        OptionDefault optDef9 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass9, new ComponentOption(9, optDef9)));
        Class<Configurable> parentClass10 = Configurable.class;
        OptionDefault optDef10 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass10, new ComponentOption(10, optDef10)));
        Class<Configurable> parentClass11 = Configurable.class;
        OptionDefault optDef11 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass11, new ComponentOption(11, optDef11)));
        Class<Configurable> parentClass12 = Configurable.class;
        OptionDefault optDef12 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass12, new ComponentOption(12, optDef12)));
        Class<Configurable> parentClass13 = Configurable.class;
        OptionDefault optDef13 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass13, new ComponentOption(13, optDef13)));
        Class<Configurable> parentClass14 = Configurable.class;
        OptionDefault optDef14 = OptionDefault.DEFAULT;
        Registry.register(RegistryBuilder.with(parentClass14, new ComponentOption(14, optDef14)));
    }

    @Override
    public final void validate(Object object, Object other) {
        ValidationTarget target = (ValidationTarget) object;
        throw null;
    }
}
