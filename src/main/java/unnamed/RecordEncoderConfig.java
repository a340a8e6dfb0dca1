/*
 * Singleton validator. At class load it creates field descriptors for AssignmentFactory tags 1 to
 * 4. Its configure casts the context to an encodable record and then throws, so it never returns
 * normally.
 */
package unnamed;


public final class RecordEncoderConfig implements Validator {

  public static final RecordEncoderConfig instance = new RecordEncoderConfig();

  // Field descriptors for tags 1 to 4, all with default encoding
  static {
    // The created descriptors are not stored in any field.
    DescriptorFactory.create(PropertyMapFactory.of(AssignmentFactory.class, new Binding(1, OptionDefault.DEFAULT)));
    DescriptorFactory.create(PropertyMapFactory.of(AssignmentFactory.class, new Binding(2, OptionDefault.DEFAULT)));
    DescriptorFactory.create(PropertyMapFactory.of(AssignmentFactory.class, new Binding(3, OptionDefault.DEFAULT)));
    DescriptorFactory.create(PropertyMapFactory.of(AssignmentFactory.class, new Binding(4, OptionDefault.DEFAULT)));
  }

  @Override
  public final void configure(Object context, Object element) {
    EncodableRecord target = (EncodableRecord) context;
    // throw null raises NullPointerException, so every call ends in that exception.
    throw null;
  }
}
