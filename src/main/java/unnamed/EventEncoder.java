/*
 * Singleton whose class initializer passes two qae-keyed descriptors, numbered 1 and 2 with
 * nae.DEFAULT, to yie.a.
 */
package unnamed;

public final class EventEncoder implements jf7 {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        yie.a(xae.a(qae.class, new l9e(1, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(2, nae.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        lof target = (lof) obj;
        throw null;
    }
}
