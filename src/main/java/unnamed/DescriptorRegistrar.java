/*
 * Registers two Config annotations, tagged 1 and 2 with the default signature mode, once when the
 * class is loaded.
 */
package unnamed;


public final class DescriptorRegistrar implements Validator {
    public static final DescriptorRegistrar INSTANCE = new DescriptorRegistrar();

    static {
        Registry.add(AnnotationFactory.create(Config.class, new TagValue(1, SignatureMode.DEFAULT)));
        Registry.add(AnnotationFactory.create(Config.class, new TagValue(2, SignatureMode.DEFAULT)));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        UnsupportedEquality unsupportedEquality = (UnsupportedEquality) obj;
        throw null;
    }
}
