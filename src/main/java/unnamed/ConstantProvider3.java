/*
 * Observable2 whose get returns ProvidedValue.INSTANCE; the nested Holder supplies one shared
 * instance.
 */
package unnamed;

public final class ConstantProvider3 implements Observable2 {

    public static final class Holder {
        public static final ConstantProvider3 INSTANCE = new ConstantProvider3();
    }

    @Override // unnamed.Observable2
    public final Object get() {
        return ProvidedValue.INSTANCE;
    }
}
