/*
 * Singleton validator. At class load it creates field descriptors for Config tags 1 to 4. Its
 * configure casts the context to an encodable event and then throws, so it never returns normally.
 */
package unnamed;

public final class EventEncoderConfig implements Validator {

  public static final EventEncoderConfig instance = new EventEncoderConfig();

  // Field descriptors for tags 1 to 4, all with default encoding
  static {
    // The created descriptors are not stored in any field.
    DescriptorFactory.create(PropertyMapBuilder.of(Config.class, new FieldBinding(1, SignatureMode.DEFAULT)));
    DescriptorFactory.create(PropertyMapBuilder.of(Config.class, new FieldBinding(2, SignatureMode.DEFAULT)));
    DescriptorFactory.create(PropertyMapBuilder.of(Config.class, new FieldBinding(3, SignatureMode.DEFAULT)));
    DescriptorFactory.create(PropertyMapBuilder.of(Config.class, new FieldBinding(4, SignatureMode.DEFAULT)));
  }

  @Override
  public final void configure(Object context, Object element) {
    EncodableEvent target = (EncodableEvent) context;
    // throw null raises NullPointerException, so every call ends in that exception.
    throw null;
  }
}
