/*
 * On first use of the class, its static initializer passes qae.class with new l9e(1, nae.DEFAULT)
 * through xae.a to yie.a, once.
 */
package unnamed;

public final class ConfigurableValidator2 implements jf7 {

    public static final ConfigurableValidator2 instance = new ConfigurableValidator2();

    static {

        Class<qae> type = qae.class;
        nae defaultOption = nae.DEFAULT;
        yie.a(xae.a(type, new l9e(1, defaultOption)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        sqf value = (sqf) obj;
        throw null;
    }
}
