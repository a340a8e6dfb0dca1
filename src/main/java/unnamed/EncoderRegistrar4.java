/*
 * Class loading creates six field descriptors, tagged 1 to 6 with default number encoding. A
 * single shared instance is exposed as INSTANCE.
 */
package unnamed;


public final class EncoderRegistrar4 implements Validator {
    public static final EncoderRegistrar4 INSTANCE = new EncoderRegistrar4();

    static {
        // Each descriptor pairs the Configurable key with one tag, so the six calls differ only in
        // tag number.
        FieldDescriptors.create(PropertyMap.of(Configurable.class, new ProtoTag(1, NumberEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(Configurable.class, new ProtoTag(2, NumberEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(Configurable.class, new ProtoTag(3, NumberEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(Configurable.class, new ProtoTag(4, NumberEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(Configurable.class, new ProtoTag(5, NumberEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMap.of(Configurable.class, new ProtoTag(6, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        NonComparable2 target = (NonComparable2) obj;
        throw null;
    }
}
