/*
 * Singleton validator whose class initialisation builds four field descriptors, tagged 1 to 4,
 * each with the default integer encoding.
 */
package unnamed;


public final class EncoderRegistrar7 implements Validator {
    /**
     * The class holds no per-instance state, so this single shared object serves every caller.
     */
    public static final EncoderRegistrar7 INSTANCE = new EncoderRegistrar7();

    static {
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, new FieldTagValue(1, IntEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, new FieldTagValue(2, IntEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, new FieldTagValue(3, IntEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, new FieldTagValue(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        // The first argument is expected to be a ValidationContext; any other type fails here with
        // ClassCastException.
        ValidationContext context = (ValidationContext) obj;
        throw null;
    }
}
