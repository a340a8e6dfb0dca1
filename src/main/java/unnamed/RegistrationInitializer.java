/*
 * Singleton Validator. Its static initializer builds two field descriptors through
 * FieldDescriptors.build, for ProtoField numbers 1 and 2, both with IntEncoding.DEFAULT.
 */
package unnamed;


public final class RegistrationInitializer implements Validator {

    public static final RegistrationInitializer INSTANCE = new RegistrationInitializer();

    static {
        Class<ProtoField> fieldType = ProtoField.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        FieldDescriptors.build(FieldAnnotations.of(fieldType, new ProtoFieldSpec(1, encoding)));
        Class<ProtoField> fieldType2 = ProtoField.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        FieldDescriptors.build(FieldAnnotations.of(fieldType2, new ProtoFieldSpec(2, encoding2)));
    }

    @Override
    public final void validate(Object anyValue, Object observerId) {
        // The value must be a ValidatedEntry; any other type fails here with ClassCastException.
        ValidatedEntry loader = (ValidatedEntry) anyValue;
        throw null;
    }
}
