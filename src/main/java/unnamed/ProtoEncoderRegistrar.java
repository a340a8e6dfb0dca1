/*
 * Singleton validator whose class initializer registers seven descriptors for Configurable, one
 * for each option number from 1 to 7, all with the default strategy. Registration runs once, when
 * the class is first initialized, for example on first access to INSTANCE.
 */
package unnamed;


public final class ProtoEncoderRegistrar implements Validator {
   public static final unnamed.ProtoEncoderRegistrar INSTANCE = new unnamed.ProtoEncoderRegistrar();

   static {
      // Each call builds a descriptor from the type and a numbered option, then adds it to the
      // shared Registry. The order of option numbers runs from 1 upward.
      Class<Configurable> type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(1, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(2, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(3, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(4, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(5, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(6, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(7, Encodingstrate.DEFAULT)));
   }

   @Override
   public final void validate(Object target, Object context) {
      EncodedPayload payload = (EncodedPayload)target;
      throw null;
   }
}
