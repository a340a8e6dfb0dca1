/*
 * Singleton validator whose class initializer registers four descriptors for Config, built by
 * DescriptorFactory2 with bindings numbered 1 to 4 in the default signature mode. They go into the
 * shared Registry the first time the class is initialized.
 */
package unnamed;


public final class RegistrarImpl2 implements Validator {
   public static final RegistrarImpl2 INSTANCE = new RegistrarImpl2();

   static {
      Class<Config> type = Config.class;
      Registry.register(DescriptorFactory2.of(type, new Binding(1, SignatureMode.DEFAULT)));
      type = Config.class;
      Registry.register(DescriptorFactory2.of(type, new Binding(2, SignatureMode.DEFAULT)));
      type = Config.class;
      Registry.register(DescriptorFactory2.of(type, new Binding(3, SignatureMode.DEFAULT)));
      type = Config.class;
      Registry.register(DescriptorFactory2.of(type, new Binding(4, SignatureMode.DEFAULT)));
   }

   @Override
   public final void validate(Object target, Object context) {
      EncodedPayload2 payload = (EncodedPayload2)target;
      throw null;
   }
}
