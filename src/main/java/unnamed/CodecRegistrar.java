/*
 * Registers three ComponentOption entries for Configurable, carrying the numbers 1, 2 and 3 with
 * OptionDefault.DEFAULT, when the class is first initialized. It also exposes one shared Validator
 * instance whose validate casts its schema argument to SchemaNode.
 */
package unnamed;


public final class CodecRegistrar implements Validator {
    public static final CodecRegistrar INSTANCE = new CodecRegistrar();

    static {
        // Static fields and blocks run in source order, so INSTANCE is built before these
        // registrations, and they run once per class loader rather than once per validate call.
        Registry.register(
                RegistryBuilder.create(
                        Configurable.class,
                        new ComponentOption(
                                1,
                                OptionDefault.DEFAULT
                        )
                )
        );

        Registry.register(
                RegistryBuilder.create(
                        Configurable.class,
                        new ComponentOption(
                                2,
                                OptionDefault.DEFAULT
                        )
                )
        );

        Registry.register(
                RegistryBuilder.create(
                        Configurable.class,
                        new ComponentOption(
                                3,
                                OptionDefault.DEFAULT
                        )
                )
        );
    }

    // Always fails after the type check
    @Override
    public final void validate(Object jsonSchema, Object errs) {
        SchemaNode schemaNode = (SchemaNode) jsonSchema;
        throw null;
    }
}
