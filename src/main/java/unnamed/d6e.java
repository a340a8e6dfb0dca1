/*
 * Holds one shared instance in a. Its static block runs once when the class loads and calls yie.a
 * six times, each with ayd.a pairing dqd.class with a wjd numbered 1 to 6 and vod.DEFAULT.
 */
package unnamed;

public final class d6e implements jf7 {

    public static final d6e a = new d6e();

    @Override
    public final void a(Object obj, Object context) {
        hne value = (hne) obj;
        throw null;
    }

    static {
        yie.a(ayd.a(dqd.class, new wjd(1, vod.DEFAULT)));
        yie.a(ayd.a(dqd.class, new wjd(2, vod.DEFAULT)));
        yie.a(ayd.a(dqd.class, new wjd(3, vod.DEFAULT)));
        yie.a(ayd.a(dqd.class, new wjd(4, vod.DEFAULT)));
        yie.a(ayd.a(dqd.class, new wjd(5, vod.DEFAULT)));
        yie.a(ayd.a(dqd.class, new wjd(6, vod.DEFAULT)));
    }
}
