/*
 * Singleton Validator whose class initializer builds two Configurable entries, one with option 1
 * and one with option 2, both with OptionDefault.DEFAULT, and passes each to yie.a.
 */
package unnamed;


public final class CodecRegistrar2 implements Validator {

	public static final CodecRegistrar2 INSTANCE = new CodecRegistrar2();

	@Override
	public final void register(Object object, Object object2) {
		ComponentRegistry registry = (ComponentRegistry) object;
		throw null;
	}

	static {
		Class<Configurable> configurableClass = Configurable.class;
		yie.a(RegistryBuilder.create(configurableClass, new ComponentOption(1, OptionDefault.DEFAULT)));
		Class<Configurable> configurableClass2 = Configurable.class;
		yie.a(RegistryBuilder.create(configurableClass2, new ComponentOption(2, OptionDefault.DEFAULT)));
	}
}
