/*
 * Singleton validator whose class initializer registers three descriptors for Configurable, with
 * option numbers 1 to 3 and the default strategy. They go into the shared Registry once, when the
 * class is first initialized.
 */
package unnamed;


public final class RegistrarImpl implements Validator {
   public static final RegistrarImpl INSTANCE = new RegistrarImpl();

   static {
      Class<Configurable> type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(1, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(2, Encodingstrate.DEFAULT)));
      type = Configurable.class;
      Registry.register(DescriptorFactory.of(type, new ComponentOption(3, Encodingstrate.DEFAULT)));
   }

   @Override
   public final void validate(Object target, Object context) {
      UnsupportedEquality2 payload = (UnsupportedEquality2)target;
      throw null;
   }
}
