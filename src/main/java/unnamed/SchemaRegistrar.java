/*
 * Validator singleton whose class initialisation registers five ComponentOption entries for
 * Configurable. Loading the class by touching INSTANCE is therefore what performs the
 * registration.
 */
package unnamed;


public final class SchemaRegistrar implements Validator {
   public static final SchemaRegistrar INSTANCE;

   @Override
   public final void validate(Object value, Object context) {
      SchemaNode node = (SchemaNode) value;
      throw null;
   }

   static {
      SchemaRegistrar instance = new SchemaRegistrar();
      INSTANCE = instance;

      // The options are numbered 1 through 5, each with OptionDefault.DEFAULT, and are registered
      // in that order.
      Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(1, OptionDefault.DEFAULT)));
      Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(2, OptionDefault.DEFAULT)));
      Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(3, OptionDefault.DEFAULT)));
      Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(4, OptionDefault.DEFAULT)));
      Registry.register(RegistryBuilder.of(Configurable.class, new ComponentOption(5, OptionDefault.DEFAULT)));
   }
}
