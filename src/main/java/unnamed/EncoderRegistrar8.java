/*
 * Keeps one shared instance. Class initialization builds a value from annotation type dqd, the
 * number 1 and vod.DEFAULT, then passes it to yie.a.
 */
package unnamed;

public final class EncoderRegistrar8 implements jf7 {
    public static final EncoderRegistrar8 INSTANCE = new EncoderRegistrar8();

    static {
        Class<dqd> annotationType = dqd.class;
        vod defaultEncoding = vod.DEFAULT;
        yie.a(ayd.a(annotationType, new wjd(1, defaultEncoding)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        wve value = (wve) obj;
        throw null;
    }
}
