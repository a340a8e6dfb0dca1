/*
 * A singleton schema configurator whose static block builds field specs for tags 1 and 2, both
 * with default number encoding; encode casts its value to EncodedMessage.
 */
package unnamed;

public final class EncoderRegistrar implements SchemaConfigurator
{
  public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();
  
  // Field specs for tags 1 and 2
  static
  {
    FieldSpec.from(AnnotationMap.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    FieldSpec.from(AnnotationMap.of(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object value, Object context)
  {
    EncodedMessage message = (EncodedMessage)value;
    throw null;
  }
  
  public EncoderRegistrar() {}
}
