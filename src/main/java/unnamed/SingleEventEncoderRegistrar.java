/*
 * Singleton Validator whose class initialization registers one descriptor for TagType: tag 1 with
 * default encoding.
 */
package unnamed;


public final class SingleEventEncoderRegistrar implements Validator {
    public static final SingleEventEncoderRegistrar INSTANCE = new SingleEventEncoderRegistrar();

    static {
        FieldDescriptors.register(TagAnnotations.of(TagType.class, new ProtoTag(1, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        EncodedSingleEvent event = (EncodedSingleEvent) obj;
        throw null;
    }
}
