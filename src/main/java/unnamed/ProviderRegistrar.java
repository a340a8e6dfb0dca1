/*
 * Singleton jf7 implementation whose static block runs once on class initialization, building an
 * entry from dqd.class and wjd(1, vod.DEFAULT) and handing it to yie.a.
 */
package unnamed;

public final class ProviderRegistrar implements jf7 {
    public static final ProviderRegistrar INSTANCE = new ProviderRegistrar();

    static {
        Class<dqd> type = dqd.class;
        vod encoding = vod.DEFAULT;
        yie.a(ayd.a(type, new wjd(1, encoding)));
    }

    @Override
    public final void a(Object value, Object context) {
        // value must be a pve; any other type fails the cast with ClassCastException.
        pve target = (pve) value;
        throw null;
    }
}
