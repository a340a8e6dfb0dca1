/*
 * Provides a shared EventEncoder instance for EncodedRecord values. Class initialization builds
 * field descriptors for tags 1 and 2 with the default integer encoding.
 */
package unnamed;

public final class EventRegistrar2 implements EventEncoder {

    public static final EventRegistrar2 INSTANCE = new EventRegistrar2();

    static {
        FieldDescriptors.build(FieldTagProperties.of(FieldTag.class, new FieldTagValue(1, FieldIntEncoding.DEFAULT)));
        FieldDescriptors.build(FieldTagProperties.of(FieldTag.class, new FieldTagValue(2, FieldIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object self, Object callback) {
        EncodedRecord previousInfo = (EncodedRecord) self;
        throw null;
    }

}
