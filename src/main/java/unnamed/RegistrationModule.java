/*
 * Singleton whose class load builds four wjd descriptors, numbered 1 to 4, each with vod.DEFAULT.
 * Each one is passed through ayd.a together with dqd.class and then through yie.a.
 */
package unnamed;

public final class RegistrationModule implements jf7 {
    public static final RegistrationModule INSTANCE = new RegistrationModule();

    static {
        var field = new wjd(1, vod.DEFAULT);
        yie.a(ayd.a(dqd.class, field));

        field = new wjd(2, vod.DEFAULT);
        yie.a(ayd.a(dqd.class, field));

        field = new wjd(3, vod.DEFAULT);
        yie.a(ayd.a(dqd.class, field));

        field = new wjd(4, vod.DEFAULT);
        yie.a(ayd.a(dqd.class, field));
    }

    @Override
    public final void a(Object value, Object context) {
        c1f message = (c1f) value;
        throw null;
    }
}
