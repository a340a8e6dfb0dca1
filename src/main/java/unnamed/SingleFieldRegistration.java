/*
 * Singleton whose class load builds one l9e descriptor numbered 1 with nae.DEFAULT. It passes it
 * through xae.a together with qae.class and then through yie.a.
 */
package unnamed;

public final class SingleFieldRegistration implements jf7 {
    public static final SingleFieldRegistration INSTANCE = new SingleFieldRegistration();

    static {
        var options = new l9e(1, nae.DEFAULT);
        yie.a(xae.a(qae.class, options));
    }

    @Override
    public final void a(Object configBuilderObj, Object options) {
        lpf configurator = (lpf) configBuilderObj;
        throw null;
    }
}
