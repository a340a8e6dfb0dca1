/*
 * Singleton whose class initialization calls yie.a twice, each time with ayd.a pairing dqd.class
 * with a wjd built from 1 or 2 and vod.DEFAULT.
 */
package unnamed;

public final class TypeRegistrar implements jf7 {

    public static final TypeRegistrar instance = new TypeRegistrar();

    static {

        Class<dqd> type = dqd.class;
        vod defaultOption = vod.DEFAULT;
        yie.a(ayd.a(type, new wjd(1, defaultOption)));

        Class<dqd> type2 = dqd.class;
        vod defaultOption2 = vod.DEFAULT;
        yie.a(ayd.a(type2, new wjd(2, defaultOption2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        jse value = (jse) obj;
        throw null;
    }
}
