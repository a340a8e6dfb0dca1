/*
 * Singleton whose static initializer passes three wjd entries for dqd, numbered 1, 2 and 3 with
 * vod.DEFAULT, through ayd.a to yie.a.
 */
package unnamed;

public final class TypeAdapterRegistrar implements jf7 {
    public static final TypeAdapterRegistrar INSTANCE;

    static {
        TypeAdapterRegistrar registrar = new TypeAdapterRegistrar();
        INSTANCE = registrar;
        Class type = dqd.class;
        // This runs once, when the class is first initialized, before INSTANCE is used.
        yie.a(ayd.a(type, new wjd(1, vod.DEFAULT)));
        Class type2 = dqd.class;
        yie.a(ayd.a(type2, new wjd(2, vod.DEFAULT)));
        Class type3 = dqd.class;
        yie.a(ayd.a(type3, new wjd(3, vod.DEFAULT)));
    }

    @Override
    public final void a(Object target, Object context) {
        dtd value = (dtd) target;
        throw null;
    }
}
