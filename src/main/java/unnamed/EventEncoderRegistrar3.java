/*
 * Singleton Validator whose class initialization registers three field descriptors for
 * FieldTagType: tags 1, 2 and 3, each with default number encoding.
 */
package unnamed;


public final class EventEncoderRegistrar3 implements Validator {
    public static final EventEncoderRegistrar3 INSTANCE = new EventEncoderRegistrar3();

    static {
        // Runs once, when the class is first initialized, such as on first access to INSTANCE.
        FieldDescriptors.register(FieldAnnotations.of(FieldTagType.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        FieldDescriptors.register(FieldAnnotations.of(FieldTagType.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        FieldDescriptors.register(FieldAnnotations.of(FieldTagType.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        EncodedEvent event = (EncodedEvent) obj;
        throw null;
    }
}
