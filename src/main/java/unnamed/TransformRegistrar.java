/*
 * Singleton jf7 whose static initializer runs once, when the class loads. For each of the numbers
 * 1 to 5 it builds an l9e with nae.DEFAULT, passes it through xae.a with qae.class, and gives the
 * result to yie.a.
 */
package unnamed;

public final class TransformRegistrar implements jf7 {
    public static final TransformRegistrar INSTANCE = new TransformRegistrar();


    public final void a(Object value, Object context) {
        throw null;
    }

    static {
        yie.a(xae.a(qae.class, new l9e(1, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(2, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(3, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(4, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(5, nae.DEFAULT)));
    }

}
