/*
 * Holds one shared instance in a; its static block calls yie.a twice, with xae.a pairing qae.class
 * with l9e entries 1 and 2 and nae.DEFAULT.
 */
package unnamed;

public final class d7f implements jf7 {

    public static final d7f a = new d7f();

    @Override
    public final void a(Object obj, Object context) {
        hpf value = (hpf) obj;
        throw null;
    }

    static {
        yie.a(xae.a(qae.class, new l9e(1, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(2, nae.DEFAULT)));
    }
}
