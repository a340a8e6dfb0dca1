/*
 * Shared jf7 instance whose static block, run when the class is first initialized, passes three
 * entries to yie.a, each built by xae.a from qae.class and an l9e numbered 1, 2 or 3 with
 * nae.DEFAULT.
 */
package unnamed;

public final class ProtoSerializerRegistry implements jf7 {
    public static final ProtoSerializerRegistry INSTANCE = new ProtoSerializerRegistry();

    static {
        yie.a(xae.a(qae.class, new l9e(1, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(2, nae.DEFAULT)));
        yie.a(xae.a(qae.class, new l9e(3, nae.DEFAULT)));
    }

    @Override
    public final void a(Object type, Object target) {
        etf elementType = (etf) type;
        throw null;
    }
}
