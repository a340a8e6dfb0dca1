/*
 * Keeps one shared instance. Class initialization runs once on first use and builds three values
 * from annotation type qae. Each value pairs one of the numbers 1, 2 and 3 with nae.DEFAULT and is
 * handed to yie.a in ascending order.
 */
package unnamed;

public final class EventRegistrar6 implements jf7 {
    public static final EventRegistrar6 INSTANCE = new EventRegistrar6();

    static {
        Class<qae> annotationType = qae.class;
        nae defaultEncoding = nae.DEFAULT;
        yie.a(xae.a(annotationType, new l9e(1, defaultEncoding)));
        Class<qae> annotationType2 = qae.class;
        nae defaultEncoding2 = nae.DEFAULT;
        yie.a(xae.a(annotationType2, new l9e(2, defaultEncoding2)));
        Class<qae> annotationType3 = qae.class;
        nae defaultEncoding3 = nae.DEFAULT;
        yie.a(xae.a(annotationType3, new l9e(3, defaultEncoding3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        auf value = (auf) obj;
        throw null;
    }
}
