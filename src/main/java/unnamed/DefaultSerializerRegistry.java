/*
 * Provides a single shared EventEncoder for EncodedEvent values. When the class is initialized, it
 * builds field descriptors for proto tags 1 through 7, each with the default integer encoding.
 */
package unnamed;

public final class DefaultSerializerRegistry implements EventEncoder {

    /**
     * The shared instance is created during class initialization, alongside the descriptor builds
     * below.
     */
    public static final DefaultSerializerRegistry INSTANCE = new DefaultSerializerRegistry();

    static {
        // The results of build are discarded here, and these calls run once, when the class is
        // first initialized.
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(1, ProtoIntEncoding.DEFAULT)));
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(2, ProtoIntEncoding.DEFAULT)));
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(3, ProtoIntEncoding.DEFAULT)));
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(4, ProtoIntEncoding.DEFAULT)));
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(5, ProtoIntEncoding.DEFAULT)));
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(6, ProtoIntEncoding.DEFAULT)));
        FieldDescriptors.build(ProtoTagProperties.of(ProtoTag.class, new ProtoTagValue(7, ProtoIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object self, Object callback) {
        EncodedEvent previousInfo = (EncodedEvent) self;
        throw null;
    }

}
